/*
 * Checks the two theme grids on the themes tab. A stored selected position in the "fontKeyboard"
 * preferences ticks one item in each grid. Applying from either grid sets the day theme reference,
 * ticks the new item and stores -1 for the other grid, which clears its tick. open() sets the
 * keyboard state, goes online and commits the preference edits, and only then builds MainActivity,
 * so the grids are built with the stored positions. When the keyboard is not both enabled and
 * selected, a tap shows a sheet instead and the theme stays theme1.
 */
package com.example.fontkeyboard.themes

import android.content.Context
import android.content.SharedPreferences
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider

import com.example.fontkeyboard.R
import com.example.fontkeyboard.idle
import com.example.fontkeyboard.item
import com.example.fontkeyboard.resetApp
import com.example.fontkeyboard.setKeyboardState
import com.example.fontkeyboard.setOnline
import com.example.fontkeyboard.tap
import com.example.fontkeyboard.ticked
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.utils.KeyValues
import com.google.android.material.tabs.TabLayout

import dev.garroren.florisboard.ime.core.Preferences

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Themes › Themes and Themes › Neon: the two grids, applying a theme and the ticks. */
@RunWith(RobolectricTestRunner::class)
class ThemesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var activity: MainActivity

    @After
    fun tearDown() = resetApp()

    @Test
    fun themesGridAppliesTheme5MovesTickAndClearsNeonTick() {
        open { putInt(KeyValues.selectedThemePositionNeon, 2) }
        val themes = grid(R.id.themesRv)
        assertEquals(40, themes.adapter!!.itemCount)
        assertTrue(ticked(themes, 0))
        assertTrue(ticked(grid(R.id.neonRv), 2))

        // Applying stores 5 for the themes grid and -1 for neon, which is why the neon tick at
        // position 2 disappears.
        apply(themes, 5)

        assertEquals("assets:ime/theme/theme5.json", Preferences.default().theme.dayThemeRef)
        assertTrue(ticked(themes, 5))
        assertFalse(ticked(themes, 0))
        assertFalse(ticked(grid(R.id.neonRv), 2))
        assertEquals(5, appPrefs().getInt(KeyValues.selectedThemePosition, 0))
        assertEquals(-1, appPrefs().getInt(KeyValues.selectedThemePositionNeon, 0))
        assertEquals("Theme Applied.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun neonGridAppliesNeon3AndClearsThemesTick() {
        open { putInt(KeyValues.selectedThemePosition, 5) }
        // Tab 1 holds the neon grid, which the test opens before looking it up.
        activity.findViewById<TabLayout>(R.id.tabLayoutThemes).getTabAt(1)!!.select()
        idle()
        val neon = grid(R.id.neonRv)
        assertEquals(6, neon.adapter!!.itemCount)
        assertTrue(ticked(grid(R.id.themesRv), 5))

        apply(neon, 3)

        assertEquals("assets:ime/theme/neon3.json", Preferences.default().theme.dayThemeRef)
        assertTrue(ticked(neon, 3))
        assertFalse(ticked(grid(R.id.themesRv), 5))
        // Applying a neon theme clears the themes position to -1, so the themes tick at 5 is gone.
        assertEquals(-1, appPrefs().getInt(KeyValues.selectedThemePosition, 0))
        assertEquals("Neon Theme Applied.", ShadowToast.getTextOfLatestToast())
    }

    /** After a neon theme the themes grid has no stored tick (-1): applying one only marks it. */
    @Test
    fun themeAfterNeonMarksOnlyTheNewOne() {
        open {
            putInt(KeyValues.selectedThemePosition, -1)
            putInt(KeyValues.selectedThemePositionNeon, 3)
        }
        val themes = grid(R.id.themesRv)
        // With the stored position at -1 no item is ticked, not even item 0.
        assertFalse(ticked(themes, 0))

        apply(themes, 2)

        assertTrue(ticked(themes, 2))
        assertFalse(ticked(themes, 0))
        assertFalse(ticked(grid(R.id.neonRv), 3))
        // Position 2 in the themes grid resolves to theme3.json.
        assertEquals("assets:ime/theme/theme3.json", Preferences.default().theme.dayThemeRef)
    }

    @Test
    fun keyboardNotEnabledOrNotSelectedShowsEnableSheet() {
        open(enabled = false, selected = false)
        val themes = grid(R.id.themesRv)
        tap(item(themes, 5))
        // The expected titles keep their extra spaces and line break exactly as the sheet shows
        // them.
        assertEquals("Enable the FontsApp Keyboard  and \n Apply Themes. ", sheetTitle())

        // The state changes while the activity is already open, and the next tap shows the select
        // sheet instead of the enable sheet.
        setKeyboardState(enabled = true, selected = false)
        tap(item(themes, 5))
        assertEquals("Select the FontsApp Keyboard as default  and \n Apply Themes. ", sheetTitle())
        // Neither tap applied a theme, so the day theme is theme1.json.
        assertEquals("assets:ime/theme/theme1.json", Preferences.default().theme.dayThemeRef)
    }

    private fun open(
        enabled: Boolean = true,
        selected: Boolean = true,
        stored: SharedPreferences.Editor.() -> Unit = {}
    ) {
        setKeyboardState(enabled, selected)
        setOnline(true)
        // commit writes the edits synchronously, so they are stored before the activity is built.
        appPrefs().edit().apply(stored).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        tap(activity.findViewById(R.id.themesFragment))
    }

    private fun appPrefs() = context.getSharedPreferences("fontKeyboard", Context.MODE_PRIVATE)

    private fun grid(id: Int): RecyclerView = activity.findViewById(id)

    /**
     * Taps an item, then the apply control in the dialog it opens. Callers open with the keyboard
     * enabled and selected, so that dialog with applyThemeTv appears.
     */
    private fun apply(grid: RecyclerView, position: Int) {
        tap(item(grid, position))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.applyThemeTv))
    }

    private fun sheetTitle() =
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.titleActions).text.toString()
}
