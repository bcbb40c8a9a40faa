/*
 * Robolectric tests for the Decorations tab of the Fonts screen and for the test screen that a
 * decoration opens. Each test picks an entry from decorationList() by its marker and taps that row
 * through tapDecoration, which collects the intents started. It then builds
 * DecorationsTestActivity from one of those intents with openTestScreen. The screen is driven
 * through tapMenu for its menu and through type and selected for its text field. Favourites and
 * clipboard text written by a test are read back through shared helpers, and resetApp clears them
 * after every test.
 */
package com.example.fontkeyboard.fonttabs

import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.fontkeyboard.R
import com.example.fontkeyboard.clipText
import com.example.fontkeyboard.favTexts
import com.example.fontkeyboard.idle
import com.example.fontkeyboard.item
import com.example.fontkeyboard.openFontsTab
import com.example.fontkeyboard.resetApp
import com.example.fontkeyboard.ui.activities.DecorationsTestActivity
import com.example.fontkeyboard.ui.adapters.DecorationAdapter
import com.example.fontkeyboard.ui.datasource.decorationList
import com.example.fontkeyboard.ui.utils.KeyValues
import com.example.fontkeyboard.waitFor

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DecorationsTabTest {
    /**
     * resetApp runs after each test so favourites, clipboard text and other app state written here
     * do not leak into the next test.
     */
    @After fun tearDown() = resetApp()

    /** Opens Fonts › Decorations and taps the decoration at [position] [taps] times; returns the intents started. */
    private fun tapDecoration(position: Int, taps: Int = 1): List<Intent> {
        val fonts = openFontsTab(2)
        // The fragment is found by its "DecorationFragment" tag; if no fragment has that tag, the
        // !! throws before any assertion runs.
        val rv = fonts.childFragmentManager.findFragmentByTag("DecorationFragment")!!
            .requireView().findViewById<RecyclerView>(R.id.decorFontRv)
        // The adapter must hold exactly decorationList() in the same order, so one position
        // indexes both lists alike.
        assertEquals(decorationList(), (rv.adapter as DecorationAdapter).currentList)
        val row = item(rv, position)
        assertEquals(decorationList()[position], row.findViewById<TextView>(R.id.decorationTv).text.toString())
        // Each click is followed by a two-second idle before nextStartedActivity is read, and that
        // call removes the intent it returns. A click that starts nothing adds null to the list,
        // so a later single() or index sees that null. With taps = 3 the list has three entries,
        // one per click.
        return (1..taps).map { row.performClick(); idle(2000); shadowOf(fonts.requireActivity()).nextStartedActivity }
    }

    /**
     * The target class is checked before the activity is built, so a wrong launch fails here with
     * a clear message rather than inside setup().
     */
    private fun openTestScreen(intent: Intent): DecorationsTestActivity {
        assertEquals(DecorationsTestActivity::class.java.name, intent.component?.className)
        // setup() drives the activity through create, start and resume, so the binding and the
        // options menu exist for later calls.
        return Robolectric.buildActivity(DecorationsTestActivity::class.java, intent).setup().get()
    }

    /**
     * The idle before onOptionsItemSelected lets earlier work finish first. The idle after it lets
     * any toast, clipboard change or database write from the action land before the test asserts.
     * RoboMenuItem carries only the id.
     */
    private fun DecorationsTestActivity.tapMenu(id: Int) { idle(2000); onOptionsItemSelected(RoboMenuItem(id)); idle(2000) }
    /**
     * Returns the text between selectionStart and selectionEnd; equal ends give an empty string.
     */
    private fun DecorationsTestActivity.selected() =
        decorationTestBinding.typingEt.run { text.toString().substring(selectionStart, selectionEnd) }

    /** Replaces the selection with [text], as typing does. */
    private fun DecorationsTestActivity.type(text: String) =
        decorationTestBinding.typingEt.run { this.text!!.replace(selectionStart, selectionEnd, text) }

    @Test
    fun aDecorationOpensTheTestScreenWhereTheNamedResultIsFavouritedCopiedAndCleared() {
        // The one decoration that begins with its own "<": only the placeholder is selected.
        val entry = decorationList().indexOfFirst { it.startsWith("<:") }
        // single() asserts that one tap started exactly one activity.
        val screen = openTestScreen(tapDecoration(entry).single())
        assertEquals("<font>", screen.selected())
        val et = screen.decorationTestBinding.typingEt
        // Only the selected "<font>" placeholder is replaced by "Bo"; the rest of the decoration
        // stays as it was, which gives the expected result below.
        screen.type("Bo")
        val result = "<:::::[]=\u00a4 Bo(\u2580\u033f\u033f\u0139\u032f\u033f\u033f\u2580\u033f \u033f)"
        assertEquals(result, et.text.toString())

        screen.tapMenu(R.id.actionFavourite)
        // waitFor polls until the confirmation toast appears, and only then are the stored
        // favourites read.
        waitFor("added") { ShadowToast.getTextOfLatestToast() == "added to favourites" }
        assertEquals(listOf(result), favTexts())
        screen.tapMenu(R.id.actionCopy)
        assertEquals(result, clipText())
        screen.tapMenu(R.id.actionDelete)
        assertEquals("", et.text.toString())
    }

    @Test
    fun withEitherPlaceholderLeftEveryActionSaysNoChanges() {
        // Each marker gets a freshly opened screen. map returns an (entry, screen) pair for each,
        // and last() keeps the "<text>" pair for the edit at the end.
        val (entry, screen) = listOf("<font>", "<text>").map { marker ->
            val entry = decorationList().indexOfFirst { it.contains(marker) }
            val screen = openTestScreen(tapDecoration(entry).single())
            val before = ShadowToast.shownToastCount()
            listOf(R.id.actionFavourite, R.id.actionCopy, R.id.actionDelete).forEach { screen.tapMenu(it) }
            // Three taps must give exactly three new toasts ending with the refusal text, so no
            // action succeeded silently.
            assertEquals(before + 3, ShadowToast.shownToastCount())
            assertEquals("no changes made in decoration", ShadowToast.getTextOfLatestToast())
            // The field must still equal the unedited decoration, and neither the clipboard nor
            // the favourites may have changed.
            assertEquals(decorationList()[entry], screen.decorationTestBinding.typingEt.text.toString())
            assertEquals(null, clipText())
            assertEquals(emptyList<String>(), favTexts())
            entry to screen
        }.last()
        // Once edited, the "<text>" decoration is stored.
        screen.type("Bo")
        screen.tapMenu(R.id.actionFavourite)
        waitFor("added") { ShadowToast.getTextOfLatestToast() == "added to favourites" }
        // Only the marker is replaced: the stored entry equals the decoration with "<text>"
        // swapped for "Bo".
        assertEquals(listOf(decorationList()[entry].replace("<text>", "Bo")), favTexts())
    }

    @Test
    fun everySecondTapAsksForAnAdWhoseFailedLoadLeavesTheScreenUsable() {
        val textEntry = decorationList().indexOfFirst { it.contains("<text>") }
        val intents = tapDecoration(textEntry, taps = 3)
        // Of three taps, only the second sets showAd to true; getBooleanExtra returns the default
        // false when the extra is absent.
        assertEquals(listOf(false, true, false), intents.map { it.getBooleanExtra("showAd", false) })
        // The decoration itself travels in the extra keyed by KeyValues.decorationKeyValues.
        assertEquals(decorationList()[textEntry], intents[1].getStringExtra(KeyValues.decorationKeyValues))

        val screen = openTestScreen(intents[1])
        idle(2000)
        // After idling, the latest dialog is no longer showing and the "<text>" placeholder is
        // still selected, so the screen can still be used.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("<text>", screen.selected())
    }
}
