/*
 * Shows one tab per usable font and keeps the selected tab, the saved font preference and the
 * running FlorisBoard instance in step. A main-thread coroutine loads the font list, builds tabs
 * in list order (so a tab's position is its list index) and selects the saved font after a short
 * delay. Selecting a tab calls changeFont and stores the font name in prefs. Attaching registers
 * the view as an event listener and reloads a cleared list. Detaching unregisters the view and
 * clears the list.
 */
package dev.garroren.florisboard.ime.text.tabbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout

import dev.garroren.florisboard.ime.core.EditorInstance
import dev.garroren.florisboard.ime.core.FlorisBoard
import dev.garroren.florisboard.ime.core.Preferences
import dev.garroren.florisboard.ime.text.layout.LayoutManager
import dev.garroren.florisboard.res.Asset
import dev.garroren.florisboard.util.isAndroidOreo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

class FontsTabLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : TabLayout(context, attrs, defStyleAttr),
    FlorisBoard.EventListener {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    var florisboard: FlorisBoard? = null

    val prefs: Preferences = Preferences.default()

    private var tabSelected: Int = 0

    val layoutManager: LayoutManager = LayoutManager()

    var fontsList: List<TabData>? = null

    val mainScope = MainScope()

    /**
     * Stays true only until the first onTabSelected call, which is then ignored.
     */
    var isFirstTime: Boolean = true

    init {
        mainScope.launch(Dispatchers.Main) {
            val layoutName = prefs.fonts.fontName

            if (fontsList != null) return@launch

            fontsList = readFontsList()

            var selectedTab = 0

            // Tabs are created only when none exist, so loading the list again does not duplicate
            // them.
            if (tabCount == 0) {
                fontsList?.forEachIndexed { index, font ->
                    createTab(font.label)
                    if (font.name == layoutName) selectedTab = index
                }
            }

            // Selection is posted 100 ms later on the main looper, after the loop has added every
            // tab.
            Handler(Looper.getMainLooper()).postDelayed({
                getTabAt(selectedTab)?.select()
            }, 100)
        }

        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabReselected(tab: Tab?) {
            }

            override fun onTabUnselected(tab: Tab?) {
            }

            override fun onTabSelected(tab: Tab?) {
                // TabLayout selects the first tab as soon as it is added, which fires this
                // listener; skipping that event keeps index 0 from overwriting the saved font.
                if (isFirstTime) {
                    isFirstTime = false
                    return
                }

                if (tab != null) {
                    val index = tab.position
                    // The tab position indexes fontsList directly, which relies on the tabs having
                    // been created in list order.
                    fontsList?.get(index)?.let { data ->
                        florisboard?.changeFont(data.name)
                        prefs.fonts.fontName = data.name
                    }
                }
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        florisboard = FlorisBoard.getInstance()
        florisboard?.addEventListener(this)
        // A detach clears the list; the tabs stay, so it is read again and the saved font is
        // selected.
        mainScope.launch(Dispatchers.Main) {
            if (fontsList != null) return@launch
            fontsList = readFontsList()
            // If the saved name is not found, indexOfFirst gives -1, getTabAt returns null and
            // nothing is selected.
            fontsList?.indexOfFirst { it.name == prefs.fonts.fontName }?.let { getTabAt(it)?.select() }
        }
    }

    /**
     * Locked fonts are always dropped; fonts with isAllSupported false are kept only on Oreo and
     * later. The result is null when getFontsData returns null.
     */
    private suspend fun readFontsList() = layoutManager.getFontsData()
        ?.filter { isAndroidOreo() || it.isAllSupported }
        ?.filter { !it.isLocked }

    /**
     * Re-selects the saved font each time input starts; if that tab is already selected, TabLayout
     * reports a reselection, so changeFont is not called again.
     */
    override fun onStartInputView(instance: EditorInstance, restarting: Boolean) {
        val fontName = prefs.fonts.fontName

        fontsList?.forEachIndexed { index, data ->
            if (data.name == fontName) getTabAt(index)?.select()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        florisboard?.removeEventListener(this)
        florisboard = null
        // With the list cleared, tab selections no longer change or save the font until the view
        // is attached again.
        fontsList = null
    }

    fun createTab(label: String): Tab {
        val tab = newTab()
        tab.text = label
        addTab(tab)
        return tab
    }

    /**
     * The alpha of 45 out of 255 makes the selected color about 18% opaque, and leaving the
     * selected state fades out over 400 ms.
     */
    fun makeSelector(color: Int): StateListDrawable {
        val res = StateListDrawable()
        res.setExitFadeDuration(400)
        res.alpha = 45
        res.addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(color))
        res.addState(intArrayOf(-android.R.attr.state_selected), ColorDrawable(Color.TRANSPARENT))
        return res
    }

    /**
     * Selected tabs use selectedColor; all others use unselectedColor.
     */
    fun createColorStateList(selectedColor: Int, unselectedColor: Int): ColorStateList {
        // Each entry in states pairs with the color at the same index in colors.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_selected),
        )
        val colors = intArrayOf(
            selectedColor,
            unselectedColor,
        )
        return ColorStateList(states, colors)
    }

    /**
     * Entries without isLocked or isAllSupported default to unlocked and fully supported, so
     * readFontsList keeps them.
     */
    @Serializable
    data class TabData(
        override var name: String,
        override var label: String,
        override val authors: List<String>,
        var isLocked: Boolean = false,
        var isAllSupported: Boolean = true
    ) : Asset
}
