/*
 * Hosts three tabs in a ViewPager2: style choices, left decorations and right decorations. The
 * nickName property and the two public decoration setters each store their part, then rebuild the
 * shown text and its character count. The view therefore always reflects the latest three parts.
 * The options menu saves, copies or shares that shown text.
 */
package com.example.fontkeyboard.ui.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.fontkeyboard.R
import com.example.fontkeyboard.databinding.ActivityCustomnicknameBinding
import com.example.fontkeyboard.ui.nicknamefragments.tabfrags.LeftNickFragment
import com.example.fontkeyboard.ui.nicknamefragments.tabfrags.NickFontStyleFragment
import com.example.fontkeyboard.ui.nicknamefragments.tabfrags.RightNickFragment
import com.example.fontkeyboard.ui.nicknamefragments.tabfrags.StylishNickNamesViewModel
import com.example.fontkeyboard.ui.savednickname.SavedNickNameModel
import com.example.fontkeyboard.ui.utils.copyText
import com.example.fontkeyboard.ui.utils.shareText
import com.example.fontkeyboard.ui.utils.showToast
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Styles and decorates the nickname passed in "nickName". nickname_input shows the left
 * decoration, the nickname and the right decoration; save, copy and share act on that text.
 */
class CustomNickNameActivity : BaseActivity() {
    private val nickNamesViewModel: StylishNickNamesViewModel by viewModel()
    /**
     * The binding is lazy, so its first use creates it. In onCreate, setContentView is that first
     * use; any earlier call to showNickName through the setters would create it instead.
     */
    internal val customNickNameBinding by lazy {
        ActivityCustomnicknameBinding.inflate(layoutInflater)
    }
    /**
     * Both decorations start empty, so the shown text is just the nickname until a side is chosen.
     */
    private var leftSideDecoration = ""
    private var rightSideDecoration = ""

    /**
     * A tapped style replaces it; the decorations are kept around it.
     */
    var nickName: String = ""
        set(value) {
            field = value
            showNickName()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(customNickNameBinding.root)
        with(customNickNameBinding) {
            setSupportActionBar(includedToolbar.customToolbar)
            supportActionBar?.title = "Nickname"
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)

            // Assigned through the setter, so the passed name is shown and counted at once. A
            // missing extra leaves an empty name and a count of 0.
            nickName = intent.getStringExtra("nickName") ?: ""

            // Titles are indexed by tab position, in the same order createFragment uses: Styles at
            // 0, Left at 1 and Right at 2.
            val tabList = listOf("Styles", "Left", "Right")
            // All three pages stay created, so the styles list keeps the name it was built from.
            viewPagerThemes.offscreenPageLimit = 2
            viewPagerThemes.adapter = ViewPagerAdapterNickNames(tabList.size)
            TabLayoutMediator(tabLayoutNicknames, viewPagerThemes) { tab, position ->
                tab.text = tabList[position]
            }.attach()
        }
    }

    fun setLeftSideDecoration(decoration: String) {
        leftSideDecoration = decoration
        showNickName()
    }

    fun setRightSideDecoration(decoration: String) {
        rightSideDecoration = decoration
        showNickName()
    }

    private fun showNickName() {
        // For example, left "<<", name "Sam" and right ">>" give "<<Sam>>" with a count of 7.
        // length counts UTF-16 units, so a character outside the Basic Multilingual Plane adds 2.
        val decoratedNickName = leftSideDecoration + nickName + rightSideDecoration
        customNickNameBinding.nicknameInput.text = decoratedNickName
        customNickNameBinding.textCountTv.text = decoratedNickName.length.toString()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.custom_nickname_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Read back from the shown view, so all three actions use exactly the decorated text the
        // user sees.
        val decoratedNickName = customNickNameBinding.nicknameInput.text.toString()
        when (item.itemId) {
            R.id.actionSave -> {
                // Only saving is debounced, to one accepted tap a second; copy and share run on
                // every tap.
                if (handleMultipleClick()) {
                    nickNamesViewModel.saveNickName(SavedNickNameModel(null, decoratedNickName)) {
                        // The result arrives on the IO thread.
                        runOnUiThread {
                            showToast(if (it) "nickname saved." else "nickname not saved.")
                        }
                    }
                }
            }
            R.id.actionCopy -> copyText(decoratedNickName)
            R.id.actionShare -> shareText(decoratedNickName, this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    inner class ViewPagerAdapterNickNames(private val totalTabs: Int) :
        FragmentStateAdapter(this@CustomNickNameActivity) {
        /**
         * totalTabs comes from tabList.size, so the pager has three pages.
         */
        override fun getItemCount(): Int = totalTabs

        override fun createFragment(position: Int): Fragment {
            // Any position other than 1 or 2, including 0, gives the style list.
            return when (position) {
                1 -> LeftNickFragment()
                2 -> RightNickFragment()
                else -> NickFontStyleFragment()
            }
        }
    }
}
