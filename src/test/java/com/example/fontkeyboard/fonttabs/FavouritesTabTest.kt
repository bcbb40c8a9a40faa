package com.example.fontkeyboard.fonttabs

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider

import com.example.fontkeyboard.R
import com.example.fontkeyboard.resetApp
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.favdb.FavouriteModel
import com.example.fontkeyboard.ui.fontuifragments.FavouriteFragment
import com.example.fontkeyboard.ui.navfragments.FontFragment
import com.example.fontkeyboard.ui.subscription.localdb.LocalBillingDb

import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FavouritesTabTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var activity: MainActivity
    private lateinit var fav: FavouriteFragment

    @After fun tearDown() = resetApp()

    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(250) { shadowOf(Looper.getMainLooper()).idle(); if (cond()) { later(); return }; Thread.sleep(20) }
        fail("timed out waiting for $what")
    }

    private val dao get() = LocalBillingDb.getInstance(app).favDao()
    private fun favTexts() = runBlocking { dao.getAllFavourites().map { it.favText } }

    /** Stores [texts], then opens Fonts › Favourites and waits until it shows them. */
    private fun openFavourites(vararg texts: String) {
        runBlocking { texts.forEach { dao.insertFavouriteItem(FavouriteModel(null, it)) } }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val fonts = navHost.childFragmentManager.primaryNavigationFragment as FontFragment
        fonts.fontBinding.tabLayout.getTabAt(3)!!.view.performClick()
        later()
        fav = fonts.childFragmentManager.findFragmentByTag("favFragment") as FavouriteFragment
        waitFor("the list") { shown() == texts.toList() && (texts.isNotEmpty() || b.placeHolderFav.isShown) }
    }

    private val b get() = fav.fontFavBinding
    private fun shown() = (0 until (b.favRv.adapter?.itemCount ?: 0)).map {
        b.favRv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.decorationTv).text.toString()
    }
    private fun item(i: Int, id: Int) = b.favRv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(id)
    private fun tap(v: View) { later(); v.performClick(); later() }
    private fun sheetAction(i: Int, id: Int) { tap(item(i, R.id.menuIconIv)); tap(ShadowDialog.getLatestDialog().findViewById(id)) }
    private fun checked() = fav.favAdapter.getCheckedItemList().map { it.favText }
    private fun sharedText(): String? = shadowOf(activity).nextStartedActivity?.let {
        assertEquals(Intent.ACTION_CHOOSER, it.action)
        it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.also { send -> assertEquals(Intent.ACTION_SEND, send.action) }
            .getStringExtra(Intent.EXTRA_TEXT)
    }

    @Test
    fun anItemsSheetCopiesSharesAndDeletesIt() {
        openFavourites("a")
        assertFalse(b.placeHolderFav.isShown)
        sheetAction(0, R.id.copyTextTvBs)
        assertEquals("a", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        sheetAction(0, R.id.shareFavTvBs)
        assertEquals("a", sharedText())
        sheetAction(0, R.id.deleteTextTvBs)
        waitFor("the placeholder") { b.placeHolderFav.isShown && !b.favRv.isShown }
        assertEquals(emptyList<String>(), favTexts())
    }

    @Test
    fun noFavouritesShowsThePlaceholder() {
        openFavourites()
        assertFalse(b.favRv.isShown)
    }

    @Test
    fun selectionModeSelectsAllUnchecksOneSharesAndDeletesExactlyTheChecked() {
        openFavourites("a", "b", "c")
        sheetAction(0, R.id.selectAllBs)
        assertTrue(b.actionsView.isShown && item(1, R.id.checkBoxItem).isShown && !item(1, R.id.menuIconIv).isShown)

        tap(b.selectAllCheckBox)
        assertEquals(listOf("a", "b", "c"), checked())
        assertEquals("3", b.itemCounterTv.text.toString())
        tap(item(1, R.id.checkBoxItem))
        assertFalse(b.selectAllCheckBox.isChecked)
        assertEquals(listOf("a", "c"), checked())
        assertEquals("2", b.itemCounterTv.text.toString())

        tap(b.shareAllFav)
        assertEquals("a\nc\n", sharedText())

        tap(b.deleteAllFavs)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtnTv))
        assertEquals(listOf("a", "b", "c"), favTexts())
        tap(b.deleteAllFavs)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.deletBtnTv))
        waitFor("the rest") { shown() == listOf("b") }
        assertEquals(listOf("b"), favTexts())
        assertFalse(b.actionsView.isShown)
    }

    @Test
    fun withNothingCheckedBothActionsRefuseAndBackLeavesSelectionModeFirst() {
        openFavourites("a")
        sheetAction(0, R.id.selectAllBs)
        val dialog = ShadowDialog.getLatestDialog()
        listOf(b.deleteAllFavs, b.shareAllFav).forEach {
            tap(it)
            assertEquals("please select at least one item.", ShadowToast.getTextOfLatestToast())
        }
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        assertNull(shadowOf(activity).nextStartedActivity)

        var passedOn = false
        activity.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { passedOn = true }
        })
        activity.onBackPressed()
        later()
        assertFalse(b.actionsView.isShown || passedOn)
        activity.onBackPressed()
        assertTrue(passedOn)
    }
}
