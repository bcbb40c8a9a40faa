/*
 * Tests the Favourites tab of the Fonts screen against the favourites table in LocalBillingDb.
 * openFavourites inserts rows through the DAO, then opens the tab and waits until the list shows
 * them. It must run before any helper that reads fav or activity. Rows are driven through each
 * item's bottom sheet (sheetAction) or through selection mode. The checked items, tick icons and
 * counter of selection mode are read back for assertions. Shared text is taken from the chooser
 * intent that the activity started.
 */
package com.example.fontkeyboard.fonttabs

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.test.core.app.ApplicationProvider

import com.example.fontkeyboard.R
import com.example.fontkeyboard.clipText
import com.example.fontkeyboard.favTexts
import com.example.fontkeyboard.idle
import com.example.fontkeyboard.openFontsTab
import com.example.fontkeyboard.resetApp
import com.example.fontkeyboard.tap
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.favdb.FavouriteModel
import com.example.fontkeyboard.ui.fontuifragments.FavouriteFragment
import com.example.fontkeyboard.ui.subscription.localdb.LocalBillingDb
import com.example.fontkeyboard.waitFor

import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FavouritesTabTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Both are set only in openFavourites; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    private lateinit var fav: FavouriteFragment

    @After fun tearDown() = resetApp()

    /**
     * A getter, so each use asks LocalBillingDb.getInstance for the database again instead of
     * holding one DAO across tests.
     */
    private val dao get() = LocalBillingDb.getInstance(app).favDao()

    /** Stores [texts], then opens Fonts › Favourites and waits until it shows them. */
    private fun openFavourites(vararg texts: String) {
        // FavouriteModel(null, it) leaves the id to the database. runBlocking returns only after
        // every insert has finished, so the tab opens on the full set.
        runBlocking { texts.forEach { dao.insertFavouriteItem(FavouriteModel(null, it)) } }
        val fonts = openFontsTab(3)
        activity = fonts.requireActivity() as MainActivity
        fav = fonts.childFragmentManager.findFragmentByTag("favFragment") as FavouriteFragment
        // waitFor polls until the shown texts equal the inserted ones in the same order.
        waitFor("the list") { shown() == texts.toList() }
    }

    private val b get() = fav.fontFavBinding
    /**
     * Reads every row's label. With no adapter the count is 0 and the result is empty; a row that
     * is not laid out makes the !! throw.
     */
    private fun shown() = (0 until (b.favRv.adapter?.itemCount ?: 0)).map {
        b.favRv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.decorationTv).text.toString()
    }
    private fun item(i: Int, id: Int) = b.favRv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(id)
    /**
     * Taps the row's menu icon, then taps the view with that id in the most recently shown dialog,
     * which is the sheet just opened.
     */
    private fun sheetAction(i: Int, id: Int) { tap(item(i, R.id.menuIconIv)); tap(ShadowDialog.getLatestDialog().findViewById(id)) }
    private fun checked() = fav.favAdapter.getCheckedItemList().map { it.favText }
    private fun ticks() = (0 until fav.favAdapter.itemCount).map {
        // A row counts as ticked when the Robolectric shadow records that its ImageView drawable
        // came from android.R.drawable.checkbox_on_background.
        shadowOf((item(it, R.id.checkBoxItem) as ImageView).drawable).createdFromResId == android.R.drawable.checkbox_on_background
    }
    /**
     * Returns null when nothing was started. Otherwise it requires a chooser wrapping an
     * ACTION_SEND intent and returns that intent's EXTRA_TEXT.
     */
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
        assertEquals("a", clipText())
        sheetAction(0, R.id.shareFavTvBs)
        assertEquals("a", sharedText())
        sheetAction(0, R.id.deleteTextTvBs)
        // Deleting the only item must hide the list and show the placeholder.
        waitFor("the placeholder") { b.placeHolderFav.isShown && !b.favRv.isShown }
        assertEquals(emptyList<String>(), favTexts())
    }

    @Test
    fun selectionModeSelectsAllUnchecksOneSharesAndDeletesExactlyTheChecked() {
        openFavourites("a", "b", "c")
        sheetAction(0, R.id.selectAllBs)
        // In selection mode the action bar and the row checkboxes are shown, and each row's menu
        // icon is hidden.
        assertTrue(b.actionsView.isShown && item(1, R.id.checkBoxItem).isShown && !item(1, R.id.menuIconIv).isShown)

        tap(b.selectAllCheckBox)
        assertEquals(listOf("a", "b", "c"), checked())
        assertEquals("3", b.itemCounterTv.text.toString())
        assertEquals(listOf(true, true, true), ticks())
        // Unticking one row also clears the select-all box and lowers the counter from 3 to 2.
        tap(item(1, R.id.checkBoxItem))
        assertFalse(b.selectAllCheckBox.isChecked)
        assertEquals(listOf("a", "c"), checked())
        assertEquals(listOf(true, false, true), ticks())
        assertEquals("2", b.itemCounterTv.text.toString())

        tap(b.shareAllFav)
        // Checked texts are shared in list order, each followed by a newline: "a" and "c" give
        // "a\nc\n".
        assertEquals("a\nc\n", sharedText())

        tap(b.deleteAllFavs)
        // Cancel in the confirmation dialog deletes nothing. Only the delete button removes the
        // checked items, which leaves "b" and ends selection mode.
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
        // Neither refusal opens a dialog or starts an activity: the latest dialog is still the
        // sheet opened for selectAllBs.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        assertNull(shadowOf(activity).nextStartedActivity)

        // passedOn records whether a back press reached this extra dispatcher callback. The first
        // press must only leave selection mode; the second must reach the callback.
        var passedOn = false
        activity.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { passedOn = true }
        })
        activity.onBackPressed()
        idle(2000)
        assertFalse(b.actionsView.isShown || passedOn)
        activity.onBackPressed()
        assertTrue(passedOn)
    }
}
