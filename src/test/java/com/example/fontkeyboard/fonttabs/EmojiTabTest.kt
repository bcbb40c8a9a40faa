package com.example.fontkeyboard.fonttabs

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.widget.TextView

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider

import com.example.fontkeyboard.R
import com.example.fontkeyboard.resetApp
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.fontuifragments.EmojiFragment
import com.example.fontkeyboard.ui.navfragments.FontFragment
import com.example.fontkeyboard.ui.subscription.localdb.LocalBillingDb

import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EmojiTabTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @After fun tearDown() = resetApp()

    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(250) { shadowOf(Looper.getMainLooper()).idle(); if (cond()) return; Thread.sleep(20) }
        fail("timed out waiting for $what")
    }

    private fun openEmojis(): EmojiFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val fonts = navHost.childFragmentManager.primaryNavigationFragment as FontFragment
        fonts.fontBinding.tabLayout.getTabAt(1)!!.view.performClick()
        later()
        return fonts.childFragmentManager.findFragmentByTag("EmojiFragment") as EmojiFragment
    }

    private fun favTexts() = runBlocking { LocalBillingDb.getInstance(app).favDao().getAllFavourites().map { it.favText } }
    private fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun emojiKeysTypeAndTheFieldIsFavouritedCopiedAndCleared() {
        val b = openEmojis().emojiBinding
        val keys = (0..1).map { b.emojiKeyboard.findViewHolderForAdapterPosition(it)!!.itemView as TextView }
        keys.forEach { it.performClick() }
        val typed = keys.joinToString("") { it.text }
        assertEquals(typed, b.emojiInput.text.toString())

        b.emojiFav.performClick()
        waitFor("added") { ShadowToast.getTextOfLatestToast() == "added to favourites" }
        b.emojiFav.performClick()
        waitFor("already") { ShadowToast.getTextOfLatestToast() == "item is already in favourites" }
        assertEquals(listOf(typed), favTexts())

        b.emojiCopy.performClick()
        assertEquals(typed, clip())
        b.emojiDelete.performClick()
        assertEquals("", b.emojiInput.text.toString())
    }

    @Test
    fun anEmptyFieldIsNotFavouritedNorCopied() {
        val b = openEmojis().emojiBinding
        b.emojiFav.performClick()
        later()
        assertEquals("no changes found.", ShadowToast.getTextOfLatestToast())
        val toasts = ShadowToast.shownToastCount()
        b.emojiCopy.performClick()
        later()
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertEquals(null, clip())
        assertEquals(emptyList<String>(), favTexts())
    }
}
