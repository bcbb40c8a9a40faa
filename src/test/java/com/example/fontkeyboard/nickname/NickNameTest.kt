/*
 * Tests the nickname feature. It covers the nickname tab of MainActivity and the
 * CustomNickNameActivity it launches to style and decorate a name. It also covers the
 * saved-nicknames list backed by the nickname DAO of LocalBillingDb. openNicknameTab selects the
 * tab through the bottom navigation, and openSavedTab then switches to its second inner tab. Rows
 * are read by adapter position, so they must be laid out before row or rowText is used. Expected
 * styled text is built from NickNamesGeneratorArrayClass: row r of the style list uses entry r of
 * each letter's array.
 */
package com.example.fontkeyboard.nickname

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider

import com.example.fontkeyboard.R
import com.example.fontkeyboard.clipText
import com.example.fontkeyboard.idle
import com.example.fontkeyboard.resetApp
import com.example.fontkeyboard.tap
import com.example.fontkeyboard.ui.activities.CustomNickNameActivity
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.datasource.NickNameRepo
import com.example.fontkeyboard.ui.datasource.decorationList
import com.example.fontkeyboard.ui.savednickname.SavedNickNameModel
import com.example.fontkeyboard.ui.subscription.localdb.LocalBillingDb
import com.example.fontkeyboard.ui.utils.NickNamesGeneratorArrayClass
import com.example.fontkeyboard.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout

import java.time.Duration

import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NickNameTest {
    /**
     * Getters, so each use fetches the application and the DAO again.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val dao get() = LocalBillingDb.getInstance(app).nickNameDao()

    @After
    fun tearDown() = resetApp()

    @Test
    fun generateStylesDecoratesAndSavesTheNickname() {
        val main = openNicknameTab()
        main.findViewById<EditText>(R.id.nickNameEt).setText("Alex")
        tap(main.findViewById(R.id.generateBtn))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CustomNickNameActivity::class.java.name, intent.component?.className)

        val custom = Robolectric.buildActivity(CustomNickNameActivity::class.java, intent).setup().get()
        idle()
        val styles = custom.findViewById<RecyclerView>(R.id.styleNickNameRv)
        // One row per style, 108 in all.
        assertEquals(108, styles.adapter!!.itemCount)
        val a = NickNamesGeneratorArrayClass
        // Row 0 styles each letter of "Alex" with entry 0 of that letter's array, regardless of
        // case.
        val styled = a.fancyA[0] + a.fancyL[0] + a.fancyE[0] + a.fancyX[0]
        assertEquals(styled, rowText(styles, 0))
        // Tapping a style row puts its text into the input field.
        tap(row(styles, 0)!!.findViewById(R.id.decorationTv))
        val input = custom.findViewById<TextView>(R.id.nickname_input)
        assertEquals(styled, input.text.toString())

        val tabs = custom.findViewById<TabLayout>(R.id.tabLayoutNicknames)
        // Row 0 of tab 1 adds its decoration to the left of the name, and row 0 of tab 2 adds its
        // decoration to the right.
        tap(tabs.getTabAt(1)!!.view)
        tap(row(custom.findViewById(R.id.leftNickNameRv), 0)!!)
        tap(tabs.getTabAt(2)!!.view)
        tap(row(custom.findViewById(R.id.rightNickNameRv), 0)!!)
        val decorated = "ıllıllı⭐🌟" + styled + "🌟⭐ıllıllı"
        assertEquals(decorated, input.text.toString())
        // The counter shows String.length, which counts UTF-16 units, so emoji outside the Basic
        // Multilingual Plane count as two each.
        assertEquals(decorated.length.toString(), custom.findViewById<TextView>(R.id.textCountTv).text.toString())

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        // The save action is fired through the toolbar's menu, so the activity's menu handler runs
        // as it would for a real tap.
        custom.findViewById<Toolbar>(R.id.customToolbar).menu.performIdentifierAction(R.id.actionSave, 0)
        waitFor { ShadowToast.getTextOfLatestToast() == "nickname saved." }
        assertEquals(listOf(decorated), runBlocking { dao.getAllNickNames() }.map { it.nickNameText })
    }

    @Test
    fun anEmptyNicknameOpensNothing() {
        val main = openNicknameTab()
        tap(main.findViewById(R.id.generateBtn))
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals("write a nickname first.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun savedNicknamesShowNewestFirstAndCopyShareDelete() {
        // Inserted as one, two, three; the list must show them reversed, newest first.
        runBlocking { listOf("one", "two", "three").forEach { dao.insertNickNameItem(SavedNickNameModel(null, it)) } }
        val main = openSavedTab()
        val list = main.findViewById<RecyclerView>(R.id.savedNickNameRv)
        waitFor { rowTexts(list) == listOf("three", "two", "one") }

        tap(row(list, 0)!!.findViewById(R.id.copyNickName))
        assertEquals("three", clipText())

        tap(row(list, 1)!!.findViewById(R.id.shareNickName))
        // The share row starts a chooser whose wrapped EXTRA_INTENT is an ACTION_SEND carrying the
        // nickname as EXTRA_TEXT.
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("two", send.getStringExtra(Intent.EXTRA_TEXT))

        // After the delete, "one" moves up from position 2 to 1, and the DAO must agree with the
        // list.
        tap(row(list, 1)!!.findViewById(R.id.deleteNickName))
        waitFor { rowTexts(list) == listOf("three", "one") }
        assertEquals(listOf("three", "one"), runBlocking { dao.getAllNickNames() }.map { it.nickNameText })
    }

    @Test
    fun deletingTheLastNicknameShowsThePlaceholder() {
        runBlocking { dao.insertNickNameItem(SavedNickNameModel(null, "solo")) }
        val main = openSavedTab()
        val list = main.findViewById<RecyclerView>(R.id.savedNickNameRv)
        val placeholder = main.findViewById<View>(R.id.placeHolderNickName)
        waitFor { rowTexts(list) == listOf("solo") }
        // While the list has a row, the placeholder stays gone; deleting the last row swaps the
        // visibility of the two.
        assertEquals(View.GONE, placeholder.visibility)

        tap(row(list, 0)!!.findViewById(R.id.deleteNickName))
        waitFor { placeholder.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)
    }

    /** Row r styles every letter, either case, with entry r of that letter's array; other characters stay. */
    @Test
    fun everyStyleRowMapsEachLetterToItsOwnArray() {
        // The name covers every lower and upper case letter, plus a digit, a hyphen and an
        // accented letter that no array styles.
        val name = ('a'..'z').joinToString("") + " " + ('A'..'Z').joinToString("") + " 9-é"
        val launch = Intent(app, CustomNickNameActivity::class.java).putExtra("nickName", name)
        val custom = Robolectric.buildActivity(CustomNickNameActivity::class.java, launch).setup().get()
        idle()
        val styles = custom.findViewById<RecyclerView>(R.id.styleNickNameRv)
        // A very large exact size lets the RecyclerView lay out all 108 rows at once, so
        // findViewHolderForAdapterPosition finds each one.
        val spec = View.MeasureSpec.makeMeasureSpec(1_000_000, View.MeasureSpec.EXACTLY)
        styles.measure(spec, spec)
        styles.layout(0, 0, 1_000_000, 1_000_000)
        val arrays = ('A'..'Z').map {
            // Looks up each letter's array through its getter getFancyA to getFancyZ on the
            // NickNamesGeneratorArrayClass object, so index 0 is A and index 25 is Z.
            NickNamesGeneratorArrayClass.javaClass.getMethod("getFancy$it").invoke(NickNamesGeneratorArrayClass) as Array<*>
        }
        for (r in 0 until 108) {
            // The lower and upper case runs both map to the same letters string, and " 9-é" passes
            // through unchanged.
            val letters = arrays.joinToString("") { it[r] as String }
            assertEquals("row $r", "$letters $letters 9-é", rowText(styles, r))
        }
        // u and v each keep their own letter in every style, e.g. upside down (22) and double-struck (25).
        assertEquals(
            listOf("u\u034ev\u034e", "n\u028c", "\u13ec\u13c9", "\u0244V", "𝕦𝕧", "𝙪𝙫", "\u0244\u221a"),
            listOf(18, 22, 23, 24, 25, 34, 49).map { "${arrays[20][it]}${arrays[21][it]}" }
        )
    }

    /** Each decoration is its left side, the "<font>" or "<text>" marker, and its right side. */
    @Test
    fun decorationsSplitAroundTheMarker() {
        // Both lists arrive through callbacks. The test reads left and right straight after the
        // calls, so the callbacks must have run before those calls return.
        val repo = NickNameRepo(app)
        var left = emptyList<String>()
        var right = emptyList<String>()
        repo.nicknamesStylesList { left = it }
        repo.nicknamesStylesListRight { right = it }
        val all = decorationList()
        // Every decoration has exactly one left part and one right part.
        assertEquals(all.size, left.size)
        assertEquals(all.size, right.size)
        all.forEachIndexed { i, d ->
            assertTrue(d, d == left[i] + "<font>" + right[i] || d == left[i] + "<text>" + right[i])
        }
    }

    private fun openNicknameTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Setting selectedItemId navigates as a tap on the nickname item would.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.nickNameFragment
        idle()
        return main
    }

    private fun openSavedTab(): MainActivity = openNicknameTab().also {
        tap(it.findViewById<TabLayout>(R.id.tabLayoutNickName).getTabAt(1)!!.view)
    }

    /**
     * Returns null when the row at that position is not laid out.
     */
    private fun row(list: RecyclerView, position: Int): View? = list.findViewHolderForAdapterPosition(position)?.itemView

    private fun rowText(list: RecyclerView, position: Int) =
        row(list, position)?.findViewById<TextView>(R.id.decorationTv)?.text?.toString()

    /**
     * Reads every row by position; a row that is not laid out yields null, so a comparison with
     * expected strings fails until it is shown.
     */
    private fun rowTexts(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { rowText(list, it) }
}
