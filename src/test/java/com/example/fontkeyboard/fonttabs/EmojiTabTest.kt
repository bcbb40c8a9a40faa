/*
 * Tests the Emoji tab of the Fonts screen. Tapping keys in the emoji keyboard list fills the input
 * field, and the favourite, copy and delete buttons act on that field's text. Each test reaches
 * the EmojiFragment binding through openEmojis, and resetApp clears the stored state afterwards.
 */
package com.example.fontkeyboard.fonttabs

import android.widget.TextView

import com.example.fontkeyboard.R
import com.example.fontkeyboard.clipText
import com.example.fontkeyboard.favTexts
import com.example.fontkeyboard.idle
import com.example.fontkeyboard.openFontsTab
import com.example.fontkeyboard.resetApp
import com.example.fontkeyboard.ui.fontuifragments.EmojiFragment
import com.example.fontkeyboard.waitFor

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EmojiTabTest {
    @After fun tearDown() = resetApp()

    /**
     * The cast throws if no fragment has the "EmojiFragment" tag, because null cannot be cast to
     * EmojiFragment.
     */
    private fun openEmojis() = openFontsTab(1).childFragmentManager.findFragmentByTag("EmojiFragment") as EmojiFragment

    @Test
    fun emojiKeysTypeAndTheFieldIsFavouritedCopiedAndCleared() {
        val b = openEmojis().emojiBinding
        // The first two key rows must already be laid out; otherwise
        // findViewHolderForAdapterPosition returns null and the !! throws.
        val keys = (0..1).map { b.emojiKeyboard.findViewHolderForAdapterPosition(it)!!.itemView as TextView }
        keys.forEach { it.performClick() }
        // The expected field text is the two key labels joined in the order they were tapped.
        val typed = keys.joinToString("") { it.text }
        assertEquals(typed, b.emojiInput.text.toString())

        b.emojiFav.performClick()
        waitFor("added") { ShadowToast.getTextOfLatestToast() == "added to favourites" }
        // Favouriting the same text a second time is refused with its own toast, and the stored
        // list still has one entry.
        b.emojiFav.performClick()
        waitFor("already") { ShadowToast.getTextOfLatestToast() == "item is already in favourites" }
        assertEquals(listOf(typed), favTexts())

        b.emojiCopy.performClick()
        assertEquals(typed, clipText())
        b.emojiDelete.performClick()
        assertEquals("", b.emojiInput.text.toString())
    }

    @Test
    fun anEmptyFieldIsNotFavouritedNorCopied() {
        val b = openEmojis().emojiBinding
        b.emojiFav.performClick()
        idle(2000)
        assertEquals("no changes found.", ShadowToast.getTextOfLatestToast())
        // Copying an empty field shows no toast, so the toast count must not change, and the
        // clipboard stays empty.
        val toasts = ShadowToast.shownToastCount()
        b.emojiCopy.performClick()
        idle(2000)
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertEquals(null, clipText())
        assertEquals(emptyList<String>(), favTexts())
    }
}
