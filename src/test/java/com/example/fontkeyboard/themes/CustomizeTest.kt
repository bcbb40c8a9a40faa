/*
 * Exercises the customize screen at 360×800 dp with theme5 as the day theme. Results are read back
 * from the attributes of customize().themeToEdit and from the first key of a TextKeyboardView.
 * open() clears the static isChangesMade flag, marks the keyboard enabled and selected, sets the
 * theme reference and opens the customize tab. tearDown clears the flag again, because it lives on
 * the class and would carry into the next test. page() selects a tab and returns the view of the
 * single child fragment of the requested type, so every edit goes through the real tab pages.
 */
package com.example.fontkeyboard.themes

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider

import com.example.fontkeyboard.R
import com.example.fontkeyboard.idle
import com.example.fontkeyboard.item
import com.example.fontkeyboard.resetApp
import com.example.fontkeyboard.setKeyboardState
import com.example.fontkeyboard.shownScreen
import com.example.fontkeyboard.tap
import com.example.fontkeyboard.ticked
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.customizefragments.ChangeBackgroundFragment
import com.example.fontkeyboard.ui.customizefragments.ChangeKeyboardFontFragment
import com.example.fontkeyboard.ui.customizefragments.ChangeKeyboardKeysBorderFragment
import com.example.fontkeyboard.ui.customizefragments.ChangeKeysFragment
import com.example.fontkeyboard.ui.navfragments.BaseFragmentFonts
import com.example.fontkeyboard.ui.navfragments.CustomizeFragment
import com.example.fontkeyboard.ui.navfragments.CustomizedSharedViewModel
import com.example.fontkeyboard.waitFor
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout

import dev.garroren.florisboard.ime.core.FlorisBoard
import dev.garroren.florisboard.ime.core.Preferences
import dev.garroren.florisboard.ime.text.keyboard.TextKeyboardView

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.io.File

/**
 * Customize: the live preview of the current theme (theme5: keys #FFB2F5FF, corners 8.0, strokes
 * #FF59A7B2), the four edit tabs, Apply, and back with unsaved changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CustomizeTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var activity: MainActivity
    /**
     * This is the built-in theme reference. Applying a customised theme replaces it with custom5,
     * which points to the file written at filesDir/ime/theme/theme5.json.
     */
    private val theme5 = "assets:ime/theme/theme5.json"
    private val custom5 = "internal:ime/theme/theme5.json"

    @Before
    fun open() {
        // Set false before the activity is built, so each test starts with no pending changes.
        BaseFragmentFonts.isChangesMade = false
        setKeyboardState(enabled = true, selected = true)
        Preferences.default().theme.dayThemeRef = theme5
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        tap(activity.findViewById(R.id.customizeFragment))
    }

    @After
    fun tearDown() {
        BaseFragmentFonts.isChangesMade = false
        resetApp()
    }

    @Test
    fun previewShowsCurrentTheme() {
        // 0xFFB2F5FF is a Long literal; toInt keeps its 32 bits, which gives the negative ARGB Int
        // the drawable reports.
        assertEquals(0xFFB2F5FF.toInt(), keyColor(preview()))
        assertEquals("q", firstKey(preview()).text.toString())
    }

    @Test
    fun cornerRadiusTagGoesToKeyCornerRadius() {
        val keys = page<ChangeKeysFragment>(1)
        // Child 2 of the corner options gives a radius of 12.0, up from theme5's 8.0.
        tap((keys.findViewById<ViewGroup>(R.id.keyRoundBgParent)).getChildAt(2))
        assertEquals("12.0", attr("key", "cornerRadius"))
    }

    @Test
    fun fontPickSavesFontAndPreviewShowsItsKeys() {
        val fonts = page<ChangeKeyboardFontFragment>(2).findViewById<RecyclerView>(R.id.fontStyleRv)
        // The font list fills in after the page opens, so the test waits for at least four items
        // before tapping position 3.
        waitFor { (fonts.adapter?.itemCount ?: 0) > 3 }
        tap(item(fonts, 3).findViewById(R.id.fontSelectBtnRvItem))
        assertEquals("bubble", Preferences.default().fonts.fontName)
        // The preview's first key, which shows "q" under theme5, now shows the bubble glyph.
        assertEquals("ⓠ", firstKey(preview()).text.toString())
    }

    @Test
    fun fontColourGoesToWindowTextColor() {
        pickColour(page<ChangeKeyboardFontFragment>(2), 4)
        assertEquals("#FFFFEF00", attr("window", "textColor"))
    }

    @Test
    fun borderColourAndOpacityGoToStrokeColor() {
        val border = page<ChangeKeyboardKeysBorderFragment>(3)
        pickColour(border, 3)
        border.findViewById<Slider>(R.id.borderOpacitySlider).value = 50f
        idle()
        // 50 % opacity becomes alpha 0x80 (255 × 0.5 = 127.5, rounded to 128), put on the picked
        // #FE5A00.
        assertEquals("#80FE5A00", attr("key", "strokeColor"))
    }

    @Test
    fun borderOpacityWithNoColourPickedKeepsTheStrokeColour() {
        page<ChangeKeyboardKeysBorderFragment>(3).findViewById<Slider>(R.id.borderOpacitySlider).value = 50f
        idle()
        // With no colour picked, the alpha goes onto theme5's stroke #59A7B2, which gives
        // #8059A7B2.
        assertEquals("#8059A7B2", attr("key", "strokeColor"))
    }

    @Test
    fun applyWritesCustomThemeAndKeyboardDrawsWithIt() {
        // The service and its input view are created before the theme is applied, so the test
        // checks that a keyboard that already exists picks up the new key colour.
        val service = Robolectric.buildService(FlorisBoard::class.java).create().get()
        val keyboard = service.onCreateInputView().findViewById<TextKeyboardView>(R.id.main_keyboard_view)
        idle()
        pickColour(page<ChangeKeysFragment>(1), 3)

        activity.findViewById<Toolbar>(R.id.customToolbar).menu.performIdentifierAction(R.id.applyCustomTheme, 0)
        idle()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.applyThemeTv))

        assertEquals(custom5, Preferences.default().theme.dayThemeRef)
        assertTrue(File(context.filesDir, "ime/theme/theme5.json").readText().contains("#FFFE5A00"))
        assertEquals(0xFFFE5A00.toInt(), keyColor(keyboard))
        // The double space is part of the toast text as the app builds it.
        assertEquals("Custom theme  has Applied.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backWithChangesAskedNoDropsThemAndLeaves() {
        pickColour(page<ChangeKeysFragment>(1), 3)
        val dialog = back()
        assertEquals(
            "Do you want to save changes in current theme.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE))
        assertEquals(theme5, Preferences.default().theme.dayThemeRef)
        // Answering no leaves the asset theme in place and still navigates to the fonts
        // destination.
        assertEquals(R.id.fontFragment, nav().currentDestination!!.id)
    }

    /** A key colour discarded with NO is not in the preview on the next visit. */
    @Test
    fun keyColourDiscardedWithNoIsGoneOnTheNextVisit() {
        val keys = page<ChangeKeysFragment>(1)
        pickColour(keys, 3)
        // 40 % opacity on #FE5A00 gives alpha 0x66 (255 × 0.4 = 102), and applying saves it as
        // #66FE5A00.
        keys.findViewById<Slider>(R.id.keyOpacitySlider).value = 40f
        activity.findViewById<Toolbar>(R.id.customToolbar).menu.performIdentifierAction(R.id.applyCustomTheme, 0)
        idle()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.applyThemeTv))

        // Colour 9 is picked and then discarded, so the saved file and the next visit must still
        // hold the applied #66FE5A00.
        pickColour(page<ChangeKeysFragment>(1), 9)
        tap(back().getButton(AlertDialog.BUTTON_NEGATIVE))
        assertTrue(File(context.filesDir, "ime/theme/theme5.json").readText().contains("#66FE5A00"))

        // Tapping the customize tab again and reopening the Keys page shows what a new visit
        // loads.
        tap(activity.findViewById(R.id.customizeFragment))
        page<ChangeKeysFragment>(1)
        assertEquals("#66FE5A00", attr("key", "background"))
    }

    @Test
    fun backWithChangesAskedYesApplies() {
        pickColour(page<ChangeKeysFragment>(1), 3)
        tap(back().getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(custom5, Preferences.default().theme.dayThemeRef)
        assertTrue(File(context.filesDir, "ime/theme/theme5.json").readText().contains("#FFFE5A00"))
        assertEquals(R.id.fontFragment, nav().currentDestination!!.id)
    }

    /**
     * Opacity with no colour picked keeps the current key colour, after a pick it is that colour's
     * alpha; only 100 % keeps elevation.
     */
    @Test
    fun opacityPercentBecomesAlphaOfCurrentOrPickedKeyColour() {
        val keys = page<ChangeKeysFragment>(1)
        val slider = keys.findViewById<Slider>(R.id.keyOpacitySlider)
        slider.value = 40f
        idle()
        // 40 % on theme5's key colour #B2F5FF gives #66B2F5FF, and window.colorPrimary takes the
        // same value as key.background.
        assertEquals("#66B2F5FF", attr("key", "background"))
        assertEquals("#66B2F5FF", attr("window", "colorPrimary"))
        assertEquals("0.0", attr("key", "elevation"))

        slider.value = 100f
        idle()
        assertEquals("#FFB2F5FF", attr("key", "background"))
        assertEquals("6.0", attr("key", "elevation"))

        pickColour(keys, 3)
        slider.value = 50f
        idle()
        assertEquals("#80FE5A00", attr("key", "background"))
        assertEquals("0.0", attr("key", "elevation"))
        assertEquals(0x80FE5A00.toInt(), keyColor(preview()))

        // A Keys page made anew sends its opacity with no colour: the picked colour stays.
        ViewModelProvider(activity)[CustomizedSharedViewModel::class.java]
            .sendObserverEvent(CustomizedSharedViewModel.KeysCustomizeModel(keyOpacity = 100f)) {}
        idle()
        // 100 % puts alpha FF back on the picked #FE5A00, not on theme5's key colour.
        assertEquals("#FFFE5A00", attr("key", "background"))
    }

    /** A key colour alone replaces key.background and window.colorPrimary and nothing else. */
    @Test
    fun keyColourUpdatesOnlyItsAttributes() {
        pickColour(page<ChangeKeysFragment>(1), 3)
        assertEquals("#FFFE5A00", attr("key", "background"))
        assertEquals("#FFFE5A00", attr("window", "colorPrimary"))
        assertEquals("8.0", attr("key", "cornerRadius"))
        assertEquals("#FF59A7B2", attr("key", "strokeColor"))
        assertEquals("#FF202020", attr("window", "textColor"))
    }

    /** A background goes to drawableImageName; a second one moves the tick; the pick is a change to be saved. */
    @Test
    fun backgroundGoesToDrawableImageNameAndASecondMovesTheTick() {
        val grid = page<ChangeBackgroundFragment>(0).findViewById<RecyclerView>(R.id.customizeBgRv)
        // Position 4 gives keyboardbg5 and position 6 gives keyboardbg7, so the image number is
        // the index plus one.
        tap(item(grid, 4))
        assertEquals("keyboardbg5", attr("keyboard", "drawableImageName"))
        assertTrue(ticked(grid, 4))
        tap(item(grid, 6))
        assertTrue(ticked(grid, 6))
        assertTrue(!ticked(grid, 4))
        assertEquals("keyboardbg7", attr("keyboard", "drawableImageName"))
        assertTrue(BaseFragmentFonts.isChangesMade)
    }

    private fun nav(): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun customize(): CustomizeFragment = activity.shownScreen() as CustomizeFragment

    /** Selects the customize tab at index and returns the view of its page. */
    private inline fun <reified T : Fragment> page(index: Int): View {
        activity.findViewById<TabLayout>(R.id.tabLayoutCustomize).getTabAt(index)!!.select()
        idle()
        // single() needs exactly one child fragment of type T. requireView throws if that fragment
        // has no view yet, hence the idle() first.
        return customize().childFragmentManager.fragments.filterIsInstance<T>().single().requireView()
    }

    /**
     * Returns one attribute of the theme being edited as a string. The !! fails the test if there
     * is no theme or no such group.
     */
    private fun attr(group: String, name: String) =
        customize().themeToEdit!!.attributes[group]!![name].toString()

    private fun preview(): TextKeyboardView = activity.findViewById(R.id.keyboard_preview)

    /**
     * Treats the keyboard view's first child as the first row and that row's first child as the
     * first key.
     */
    private fun firstKey(keyboard: TextKeyboardView) =
        (keyboard.getChildAt(0) as ViewGroup).getChildAt(0) as TextView

    /**
     * Reads the key's fill from its GradientDrawable colour state list, so the cast and !! fail if
     * the key background is drawn any other way.
     */
    private fun keyColor(keyboard: TextKeyboardView) =
        (firstKey(keyboard).background as GradientDrawable).color!!.defaultColor

    /** Colours: 3 is #FE5A00, 4 is #FFEF00. */
    private fun pickColour(page: View, position: Int) =
        tap(item(page.findViewById(R.id.colorsRv), position).findViewById(R.id.colorItemBtn))

    /**
     * Presses back, idles, and returns the newest dialog, which callers expect to be the
     * save-changes AlertDialog.
     */
    private fun back(): AlertDialog {
        activity.onBackPressed()
        idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }
}
