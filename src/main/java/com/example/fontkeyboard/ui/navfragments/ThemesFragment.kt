/*
 * Shows a two-page themes screen: a ViewPager2 whose FragmentStateAdapter creates
 * ThemesInnerFragment or NeonFragment, with a TabLayoutMediator keeping the tab strip and pages in
 * step. The tabs added by hand only fix the page count. attach() then clears and rebuilds the tabs
 * from the adapter, naming each one from tabList.
 */
package com.example.fontkeyboard.ui.navfragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.fontkeyboard.databinding.FragmentThemesBinding
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.themeuifragments.NeonFragment
import com.example.fontkeyboard.ui.themeuifragments.ThemesInnerFragment
import com.example.fontkeyboard.ui.utils.tabItemDivider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ThemesFragment : BaseFragmentFonts() {

    private lateinit var mainActivity: MainActivity

    data class ThemeTabModel(val name: String)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as MainActivity
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentThemesBinding by lazy {
            FragmentThemesBinding.inflate(layoutInflater, container, false)
        }
        val tabList = ArrayList<ThemeTabModel>().apply {
            add(ThemeTabModel("Themes"))
            add(ThemeTabModel("Neon"))
        }
        mainActivity.tabItemDivider(binding.tabLayoutThemes)

        tabList.forEach {
            val tab: TabLayout.Tab = binding.tabLayoutThemes.newTab()
            tab.text = it.name
            binding.tabLayoutThemes.addTab(tab)
        }
        // Keeps one page on each side of the current one created and retained.
        binding.viewPagerThemes.offscreenPageLimit = 1

        // tabCount is 2 here, taken from the hand-added tabs. It must not exceed tabList's size,
        // or the mediator's tabList[position] lookup throws.
        val themeViewPagerAdapter = ViewPagerAdapterThemes(binding.tabLayoutThemes.tabCount)
        binding.viewPagerThemes.adapter = themeViewPagerAdapter
        TabLayoutMediator(binding.tabLayoutThemes, binding.viewPagerThemes) { tab, position ->
            tab.text = tabList[position].name
        }.attach()
        return binding.root
    }

    /**
     * Being inner, it passes this fragment to FragmentStateAdapter, so pages live in its child
     * fragment manager and follow its lifecycle.
     */
    inner class ViewPagerAdapterThemes(private val totalTabs: Int) :
        FragmentStateAdapter(this@ThemesFragment) {
        override fun getItemCount(): Int = totalTabs

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    ThemesInnerFragment()
                }
                1 -> {
                    NeonFragment()
                }
                else -> {
                    ThemesInnerFragment()
                }
            }
        }
    }
}
