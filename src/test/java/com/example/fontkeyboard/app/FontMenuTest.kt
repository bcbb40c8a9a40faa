/*
 * Robolectric tests of MainActivity's toolbar overflow menu. Each check opens the popup, picks an
 * item by id, then inspects the started intent, the toast or the rating sheet. The activity is a
 * field, so it is built for each test, and tearDown resets the app state that outlives it. Started
 * intents are taken from the shadow activity's queue in order, so each next() call uses up one.
 */
package com.example.fontkeyboard.app

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.RatingBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.example.fontkeyboard.R
import com.example.fontkeyboard.resetApp
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.utils.FontKeyboardPreferences
import com.example.fontkeyboard.ui.utils.KeyValues
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** The Fonts screen's toolbar overflow (share, rate us, feedback, privacy). */
@RunWith(RobolectricTestRunner::class)
class FontMenuTest {
    /**
     * Built when JUnit creates the test instance, which happens for each test method.
     */
    private val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val toolbar: Toolbar = activity.findViewById(R.id.customToolbar)

    @After
    fun tearDown() = resetApp()

    private fun next(): Intent = shadowOf(activity).nextStartedActivity

    /** Opens the overflow popup from the toolbar's menu button and taps the item [id]. */
    private fun overflow(id: Int) {
        ShadowLooper.idleMainLooper()
        // The popup is opened through the action view of the action_menu item, not through a
        // standard overflow.
        toolbar.menu.findItem(R.id.action_menu).actionView!!.performClick()
        ShadowLooper.idleMainLooper()
        // The popup lives in its own window, so it is looked for among the roots
        // WindowManagerGlobal holds. Searching newest first finds the popup just opened before the
        // activity's own window.
        val roots = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        val popup = roots.reversed().firstNotNullOf { findList(it) }
        // Matches by MenuItem id rather than by position; first throws if no item has the id.
        val position = (0 until popup.adapter.count).first { (popup.adapter.getItem(it) as MenuItem).itemId == id }
        // Clicks through the list's item handler, the same path a user tap takes.
        popup.performItemClick(null, position, 0)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Depth-first search that returns the first ListView in a view tree, or null if there is none.
     */
    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> view.children.firstNotNullOfOrNull { findList(it) }
        else -> null
    }

    @Test
    fun overflow_shareFeedbackAndPrivacySendTheirIntents() {
        overflow(R.id.shareAppBtn)
        next().let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertTrue(it.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com/store/apps/details"))
        }
        overflow(R.id.feedBackBtn)
        next().let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertArrayEquals(arrayOf("feedback@mail.example"), it.getStringArrayExtra(Intent.EXTRA_EMAIL))
            assertEquals("Font Keyboard Feedback", it.getStringExtra(Intent.EXTRA_SUBJECT))
        }
        overflow(R.id.privacyPolicyBtn)
        next().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://privacy.example/privacy-policy.html", it.dataString)
        }
    }

    @Test
    fun overflow_feedbackAndPrivacyWithNoAppToOpenThemSaySo() {
        // With activity checking on, starting an intent that no activity resolves throws. That
        // drives the menu actions into their fallback toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        overflow(R.id.feedBackBtn)
        assertEquals("No app found to perform this action", ShadowToast.getTextOfLatestToast())
        overflow(R.id.privacyPolicyBtn)
        // The leading space is part of the expected message.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Sets a star count on the rating sheet and submits it. The sheet must be showing before the
     * submit and dismissed after it.
     */
    private fun rate(stars: Float) {
        overflow(R.id.rateUsBtn)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<RatingBar>(R.id.RatingBar).rating = stars
        sheet.findViewById<View>(R.id.rate_us).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(sheet.isShowing)
    }

    @Test
    fun rateUs_fiveStarsOpensTheStore_twoStarsThanks_andTheRatedFlagIsStored() {
        // Preferences are fetched from Koin, then read before any rating to show the flag starts
        // false.
        val prefs = get<FontKeyboardPreferences>(FontKeyboardPreferences::class.java).myPreferences
        assertFalse(prefs.getBoolean(KeyValues.isFontKeyboardRated, false))
        rate(5f)
        next().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertTrue(it.dataString!!.startsWith("https://play.google.com/store/apps/details"))
        }
        assertTrue(prefs.getBoolean(KeyValues.isFontKeyboardRated, false))

        // Clearing the stored flag lets the low rating be checked for setting it again.
        prefs.edit().clear().commit()
        rate(2f)
        assertEquals("Thanks for Rating us.", ShadowToast.getTextOfLatestToast())
        // A low rating starts no activity; only the thanks toast appears.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(prefs.getBoolean(KeyValues.isFontKeyboardRated, false))
    }
}
