/*
 * Robolectric tests of MainActivity's bottom navigation, native-ad slot and back handling. start
 * builds the activity and idles it. tapNav clicks a bottom-navigation item and idles so the switch
 * completes, after which shownScreen reports the primary navigation fragment. tearDown also clears
 * the static unsaved-changes flag, because a test sets it and a static value would carry into
 * later tests.
 */
package com.example.fontkeyboard.app

import android.view.View
import com.example.fontkeyboard.R
import com.example.fontkeyboard.resetApp
import com.example.fontkeyboard.setOnline
import com.example.fontkeyboard.shownScreen
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.navfragments.BaseFragmentFonts
import com.example.fontkeyboard.ui.navfragments.CustomizeFragment
import com.example.fontkeyboard.ui.navfragments.FontFragment
import com.example.fontkeyboard.ui.navfragments.NickNameFragment
import com.example.fontkeyboard.ui.navfragments.ThemesFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() {
        // Static, so it must be cleared here or the next test would start with pending changes.
        BaseFragmentFonts.isChangesMade = false
        resetApp()
    }

    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

    private fun tapNav(activity: MainActivity, id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun start_bottomNavigationSwitchesFontsThemesCustomizeNickname() {
        setOnline(true)
        val activity = start()
        assertTrue(activity.shownScreen() is FontFragment)
        val adSlot = activity.findViewById<View>(R.id.nativeAdContainer)
        // Visits the three other tabs and then returns to Fonts, checking the shown fragment, the
        // selected item and the ad slot each time.
        for ((id, screen) in listOf(
            R.id.themesFragment to ThemesFragment::class.java,
            R.id.customizeFragment to CustomizeFragment::class.java,
            R.id.nickNameFragment to NickNameFragment::class.java,
            R.id.fontFragment to FontFragment::class.java
        )) {
            tapNav(activity, id)
            assertEquals(screen, activity.shownScreen()?.javaClass)
            assertEquals(id, activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
            // The nickname screen hides the native-ad slot; the others show it.
            assertEquals(id != R.id.nickNameFragment, adSlot.visibility == View.VISIBLE)
        }
        // The third switch loaded a navigation interstitial; its failure closed the loading dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun adSlot_placeholderHiddenWhenOffline_andWhenTheAdFailsToLoad() {
        setOnline(false)
        // With no active network, the placeholder is already hidden once setup finishes.
        assertEquals(View.GONE, start().findViewById<View>(R.id.placeHolderView).visibility)

        setOnline(true)
        // Only create runs here, so the placeholder is checked before the activity starts. After
        // start, resume and idle it is hidden, because the ad load fails here.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val placeholder = controller.get().findViewById<View>(R.id.placeHolderView)
        assertEquals(View.VISIBLE, placeholder.visibility)
        controller.start().resume().visible()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, placeholder.visibility)
    }

    @Test
    fun back_goesFirstToTheShownScreen() {
        val activity = start()
        tapNav(activity, R.id.customizeFragment)
        // Unsaved customize changes: the screen consumes the press and asks.
        BaseFragmentFonts.isChangesMade = true
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        // The dialog shows and the Customize screen stays, so the press was consumed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(activity.shownScreen() is CustomizeFragment)
        ShadowDialog.getLatestDialog().dismiss()

        BaseFragmentFonts.isChangesMade = false
        // With no pending changes, back returns to the Fonts screen and the activity keeps
        // running.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.shownScreen() is FontFragment)
        assertFalse(activity.isFinishing)
        // FontFragment does not consume it on the Style tab, so the app closes.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
