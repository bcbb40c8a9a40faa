package com.example.fontkeyboard.fonttabs

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider

import com.example.fontkeyboard.R
import com.example.fontkeyboard.resetApp
import com.example.fontkeyboard.ui.activities.DecorationsTestActivity
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.adapters.DecorationAdapter
import com.example.fontkeyboard.ui.datasource.decorationList
import com.example.fontkeyboard.ui.navfragments.FontFragment
import com.example.fontkeyboard.ui.subscription.localdb.LocalBillingDb
import com.example.fontkeyboard.ui.utils.KeyValues

import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DecorationsTabTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @After fun tearDown() = resetApp()

    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(250) { shadowOf(Looper.getMainLooper()).idle(); if (cond()) return; Thread.sleep(20) }
        fail("timed out waiting for $what")
    }

    /** Opens Fonts › Decorations and taps the decoration at [position] [taps] times; returns the intents started. */
    private fun tapDecoration(position: Int, taps: Int = 1): List<Intent> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val fonts = navHost.childFragmentManager.primaryNavigationFragment as FontFragment
        fonts.fontBinding.tabLayout.getTabAt(2)!!.view.performClick()
        later()
        val rv = fonts.childFragmentManager.findFragmentByTag("DecorationFragment")!!
            .requireView().findViewById<RecyclerView>(R.id.decorFontRv)
        assertEquals(decorationList(), (rv.adapter as DecorationAdapter).currentList)
        rv.scrollToPosition(position)
        later()
        val item = rv.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals(decorationList()[position], item.findViewById<TextView>(R.id.decorationTv).text.toString())
        return (1..taps).map { item.performClick(); later(); shadowOf(activity).nextStartedActivity }
    }

    private fun openTestScreen(intent: Intent): DecorationsTestActivity {
        assertEquals(DecorationsTestActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(DecorationsTestActivity::class.java, intent).setup().get()
    }

    private fun DecorationsTestActivity.tapMenu(id: Int) { later(); onOptionsItemSelected(RoboMenuItem(id)); later() }
    private fun DecorationsTestActivity.selected() =
        decorationTestBinding.typingEt.run { text.toString().substring(selectionStart, selectionEnd) }

    private fun favTexts() = runBlocking { LocalBillingDb.getInstance(app).favDao().getAllFavourites().map { it.favText } }
    private fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun aDecorationOpensTheTestScreenWhereTheNamedResultIsFavouritedCopiedAndCleared() {
        val screen = openTestScreen(tapDecoration(0).single())
        assertEquals("<font>", screen.selected())
        val et = screen.decorationTestBinding.typingEt
        et.text!!.replace(et.selectionStart, et.selectionEnd, "Ann")
        val result = decorationList()[0].replace("<font>", "Ann")

        screen.tapMenu(R.id.actionFavourite)
        waitFor("added") { ShadowToast.getTextOfLatestToast() == "added to favourites" }
        assertEquals(listOf(result), favTexts())
        screen.tapMenu(R.id.actionCopy)
        assertEquals(result, clip())
        screen.tapMenu(R.id.actionDelete)
        assertEquals("", et.text.toString())
    }

    @Test
    fun withThePlaceholderLeftEveryActionSaysNoChanges() {
        val screen = openTestScreen(tapDecoration(0).single())
        val before = ShadowToast.shownToastCount()
        listOf(R.id.actionFavourite, R.id.actionCopy, R.id.actionDelete).forEach { screen.tapMenu(it) }
        assertEquals(before + 3, ShadowToast.shownToastCount())
        assertEquals("no changes made in decoration", ShadowToast.getTextOfLatestToast())
        assertEquals(decorationList()[0], screen.decorationTestBinding.typingEt.text.toString())
        assertEquals(null, clip())
        assertEquals(emptyList<String>(), favTexts())
    }

    @Test
    fun everySecondTapAsksForAnAdWhoseFailedLoadLeavesTheScreenUsable() {
        val textEntry = decorationList().indexOfFirst { it.contains("<text>") }
        val intents = tapDecoration(textEntry, taps = 3)
        assertEquals(listOf(false, true, false), intents.map { it.getBooleanExtra("showAd", false) })
        assertEquals(decorationList()[textEntry], intents[1].getStringExtra(KeyValues.decorationKeyValues))

        val screen = openTestScreen(intents[1])
        later()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("<text>", screen.selected())
    }
}
