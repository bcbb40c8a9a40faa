/*
 * Follows one path across two activities: measure the customize preview height, open settings from
 * the toolbar, turn on the number row, then measure the preview again. The preview starts at the
 * base height dimension and ends at base × 1.25; for a 200 px base that is 200 and then 250.
 * Dialogs are counted before settings opens, so the test can single out the one that activity
 * showed.
 */
package com.example.fontkeyboard.premium

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.example.fontkeyboard.R
import com.example.fontkeyboard.resetApp
import com.example.fontkeyboard.shownScreen
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.activities.SettingsActivity
import com.example.fontkeyboard.ui.navfragments.CustomizeFragment
import com.example.fontkeyboard.ui.prefs.SettingPrefsFragment

import dev.garroren.florisboard.ime.core.Preferences

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun tearDown() = resetApp()

    /**
     * Clicks the customize tab, idles, and reads the preview's layout height from the shown
     * CustomizeFragment's binding. The second call enters the tab again, so it reads the height
     * under the new preference.
     */
    private fun previewHeight(main: MainActivity): Int {
        main.findViewById<View>(R.id.customizeFragment).performClick()
        ShadowLooper.idleMainLooper()
        return (main.shownScreen() as CustomizeFragment).customizeFragmentBinding.keyboardPreview.layoutParams.height
    }

    private fun rows(group: ViewGroup): List<View> = (0 until group.childCount).map { group.getChildAt(it) }

    /**
     * Searches depth first and returns the first view of the given type, the view itself included,
     * or null when none matches.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> rows(view).firstNotNullOfOrNull { find(it, type) }
        else -> null
    }

    @Test
    fun settingsCloseTheFailedAdsLoaderAndTheNumberRowTurnedOnGrowsTheCustomizePreviewByAQuarter() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val base = main.resources.getDimension(R.dimen.textKeyboardView_baseHeight)
        assertEquals(base.roundToInt(), previewHeight(main))

        main.findViewById<View>(R.id.fontFragment).performClick()
        ShadowLooper.idleMainLooper()
        main.findViewById<Toolbar>(R.id.customToolbar).menu.performIdentifierAction(R.id.action_settings, 0)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component?.className)
        val dialogsBefore = ShadowDialog.getShownDialogs().size
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // Opening loads the settings interstitial behind the loading dialog; the failed load closes it.
        val loader = ShadowDialog.getShownDialogs().drop(dialogsBefore).single()
        assertNotNull(loader.findViewById<TextView>(R.id.progressText))
        assertFalse(loader.isShowing)
        val list = (settings.supportFragmentManager.findFragmentById(android.R.id.content) as SettingPrefsFragment).listView
        // single throws if no row or more than one row has the title "Number row", so the
        // preference list must show exactly one such row.
        val row = rows(list).single { (it.findViewById<TextView>(android.R.id.title)).text == "Number row" }
        assertFalse(find(row, SwitchCompat::class.java)!!.isChecked)

        row.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(Preferences.default().keyboard.numberRow)
        // rows(list).single() expects the list to hold exactly one child after the click, and that
        // row's switch must now be checked.
        assertTrue(find(rows(list).single(), SwitchCompat::class.java)!!.isChecked)

        assertEquals((base * 1.25).roundToInt(), previewHeight(main))
    }
}
