/*
 * Robolectric tests of the Style tab's font list and of SelectedFontActivity. startStyle waits
 * until the list adapter has fonts, then lays the RecyclerView out very tall so each row has a
 * bound holder. tap finds a row by font name, clicks it and idles. By default it first moves the
 * clock two seconds past the tap guard. The keyboard's enabled and selected state, set beforehand,
 * decides whether a tap opens Test Fonts or a sheet, and the chosen font is read back from
 * Preferences.
 */
package com.example.fontkeyboard.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.example.fontkeyboard.R
import com.example.fontkeyboard.clipText
import com.example.fontkeyboard.resetApp
import com.example.fontkeyboard.setKeyboardState
import com.example.fontkeyboard.ui.activities.EnableKeyboardActivity
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.activities.PremiumActivity
import com.example.fontkeyboard.ui.activities.SelectedFontActivity
import com.example.fontkeyboard.ui.adapters.FontAdapter
import com.example.fontkeyboard.ui.ads.InterstitialManager
import com.example.fontkeyboard.waitFor
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import dev.garroren.florisboard.ime.core.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Fonts › Style (the font list and what a tap opens) and the Test Fonts screen it leads to. */
@RunWith(RobolectricTestRunner::class)
class FontsStyleTest {
    private lateinit var activity: MainActivity
    private lateinit var list: RecyclerView

    @After
    fun tearDown() = resetApp()

    private fun startStyle() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        list = activity.findViewById(R.id.fontStylesRv)
        // The list may fill after setup returns, so this polls until the adapter has items or
        // fails on timeout.
        waitFor("the font list") { list.adapter!!.itemCount > 0 }
        // Tall enough that every row is bound.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
        // Layout after measure binds holders for the rows; tap relies on
        // findViewHolderForAdapterPosition finding them.
        list.layout(0, 0, 1080, 20000)
    }

    /**
     * The list the adapter shows, so its indexes are adapter positions.
     */
    private fun fonts() = (list.adapter as FontAdapter).currentList

    private fun tap(name: String, advance: Boolean = true) {
        // Advancing the system clock makes the tap count as a new one; advance = false keeps it
        // inside the guard window.
        if (advance) ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        // An unknown name gives index -1, so the holder lookup gives null and !! throws.
        list.findViewHolderForAdapterPosition(fonts().indexOfFirst { it.name == name })!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun label(name: String) = fonts().first { it.name == name }.label
    /**
     * Removes and returns the next started-activity intent, or null if there is none.
     */
    private fun next() = shadowOf(activity).nextStartedActivity
    /**
     * The latest dialog, asserted to be showing.
     */
    private fun sheet() = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    private fun fontName() = Preferences.default().fonts.fontName

    @Test
    fun style_listsEveryFont_andATapSavesTheFontAndOpensTestFontsWithItsLabel() {
        setKeyboardState(enabled = true, selected = true)
        startStyle()
        assertEquals(listOf("normal", "bold", "italic", "bubble", "doublestruck", "monospace", "smallcaps", "script"),
            fonts().map { it.name })
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(fonts().map { it.label }, rows.map { it.findViewById<TextView>(R.id.fontNameText).text.toString() })
        // Only the script row shows the lock icon.
        assertEquals(fonts().map { it.name == "script" }, rows.map { it.findViewById<View>(R.id.lockIcon).visibility == View.VISIBLE })

        tap("bold")
        assertEquals("bold", fontName())
        val intent = next()
        assertEquals(SelectedFontActivity::class.java.name, intent.component?.className)
        // Test Fonts receives the font's label in the fontData extra.
        assertEquals(label("bold"), intent.getStringExtra("fontData"))

        // A second tap within a second is ignored.
        tap("italic", advance = false)
        assertEquals("bold", fontName())
        assertNull(next())
    }

    @Test
    fun style_aKeyboardNotEnabledOrNotSelectedShowsTheEnableSheet() {
        setKeyboardState(enabled = true, selected = false)
        startStyle()
        tap("italic")
        // The font is saved even though the keyboard is not selected, and the sheet is shown in
        // place of Test Fonts.
        assertEquals("italic", fontName())
        assertNull(next())
        val sheet = sheet()
        sheet.findViewById<View>(R.id.enableKeyboardButtonEk).performClick()
        assertEquals(EnableKeyboardActivity::class.java.name, next().component?.className)
        // The enable button both starts EnableKeyboardActivity and dismisses the sheet.
        assertFalse(sheet.isShowing)

        setKeyboardState(enabled = false, selected = false)
        tap("bubble")
        assertEquals("bubble", fontName())
        assertNull(next())
        // A disabled keyboard also gets the sheet, as a new instance rather than the dismissed
        // one.
        assertTrue(sheet() !== sheet)
    }

    @Test
    fun style_lockedFontOpensThePremiumSheet_whoseButtonOpensPremium() {
        setKeyboardState(enabled = true, selected = true)
        startStyle()
        tap("script")
        // A locked font is not saved, so the preference stays normal.
        assertEquals("normal", fontName())
        assertNull(next())
        val sheet = sheet()
        assertEquals(label("script"), sheet.findViewById<TextView>(R.id.fontForDisplay).text.toString())
        sheet.findViewById<View>(R.id.purchaseBtnLocked).performClick()
        assertEquals(PremiumActivity::class.java.name, next().component?.className)
        assertFalse(sheet.isShowing)
    }

    /**
     * Builds SelectedFontActivity with the given intent, which may be null, and returns it with
     * its typing field.
     */
    private fun testFonts(intent: Intent?): Pair<SelectedFontActivity, EditText> {
        val screen = Robolectric.buildActivity(SelectedFontActivity::class.java, intent).setup().get()
        return screen to screen.findViewById(R.id.typingEt)
    }

    private fun SelectedFontActivity.menu(id: Int) {
        // Runs the toolbar menu action directly, without opening any menu UI.
        findViewById<Toolbar>(R.id.customToolbar).menu.performIdentifierAction(id, 0)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun testFonts_copyPutsTheTextOnTheClipboard_clearEmptiesIt() {
        setKeyboardState(enabled = true, selected = true)
        startStyle()
        tap("normal")
        val (screen, field) = testFonts(next())
        // The field starts with the label passed in fontData, which is Normal here.
        assertEquals("Normal", field.text.toString())
        field.setText("hello")
        screen.menu(R.id.actionCopy)
        assertEquals("hello", clipText())
        assertEquals("copied to clipboard.", ShadowToast.getTextOfLatestToast())
        screen.menu(R.id.actionDelete)
        assertEquals("", field.text.toString())
        assertEquals("cleared.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun testFonts_anAdThatFailsToShowIsDroppedAndTheFieldStillGetsFocus() {
        val ads = get<InterstitialManager>(InterstitialManager::class.java)
        // A stub whose show reports a failure at once, driving the failure path without a real ad.
        ads.mInterstitialFonts = object : InterstitialAd() {
            override var fullScreenContentCallback: FullScreenContentCallback? = null
            override fun show(activity: Activity) {
                fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(AdError(1, "not shown", "test"))
            }
        }
        // The showAd extra makes the screen try the stubbed interstitial while it starts.
        val (_, field) = testFonts(Intent().putExtra("showAd", true))
        // The failure callback clears the manager's reference to the ad.
        assertNull(ads.mInterstitialFonts)
        assertTrue(field.hasFocus())
    }

    @Test
    fun testFonts_copyAndClearOnAnEmptyFieldAskForTextFirst() {
        // No intent, so the field starts empty.
        val (screen, _) = testFonts(null)
        screen.menu(R.id.actionCopy)
        assertEquals("write text first.", ShadowToast.getTextOfLatestToast())
        assertNull(clipText())
        // Reset so the second check cannot pass on the first toast.
        ShadowToast.reset()
        screen.menu(R.id.actionDelete)
        assertEquals("write text first.", ShadowToast.getTextOfLatestToast())
    }
}
