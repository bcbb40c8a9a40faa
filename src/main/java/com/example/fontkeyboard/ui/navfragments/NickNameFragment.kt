/*
 * Shows a two-tab nickname screen whose selected tab swaps a child page in through
 * loadFragmentFont, passing a fixed tag for each page. onAttach takes the host as MainActivity,
 * and onCreateView builds the tabs and wires the listener. It then loads the generator page
 * itself, because the listener is not yet attached when the first tab gets selected. onDestroyView
 * passes null to setCurrentNativeAdNickName.
 */
package com.example.fontkeyboard.ui.navfragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.fontkeyboard.databinding.FragmentNickNameBinding
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.nicknamefragments.GenerateNickName
import com.example.fontkeyboard.ui.nicknamefragments.SavedNickNames
import com.example.fontkeyboard.ui.utils.tabItemDivider
import com.google.android.material.tabs.TabLayout

class NickNameFragment :  BaseFragmentFonts() {

    private lateinit var mainActivity: MainActivity

    data class NickNameTabModel(val name:String)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        /**
         * The cast throws ClassCastException if any other activity hosts this fragment.
         */
        mainActivity = context as MainActivity
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentNickNameBinding by lazy {
            FragmentNickNameBinding.inflate(layoutInflater)
        }
        val tabList = arrayListOf<NickNameTabModel>().apply {
            add(NickNameTabModel("Generate Nickname"))
            add(NickNameTabModel("Saved Nicknames"))
        }
        mainActivity.tabItemDivider(binding.tabLayoutNickName)
        tabList.forEach {
            val tab: TabLayout.Tab = binding.tabLayoutNickName.newTab()
            tab.text = it.name
            binding.tabLayoutNickName.addTab(tab)
        }
        binding.tabLayoutNickName.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 loads GenerateNickName and 1 loads SavedNickNames; a null tab or any
                // other position does nothing.
                when (tab?.position) {
                    0 -> {
                        loadFragmentFont(this@NickNameFragment, GenerateNickName(),"NickNameGeneratorFrag" )
                    }
                    1 -> {
                        loadFragmentFont(this@NickNameFragment, SavedNickNames(),"SavedNickNameFrag")
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // TabLayout auto-selects the first added tab before this listener exists, so the first
        // page has to be loaded by hand here.
        loadFragmentFont(this, GenerateNickName(),"NickNameGeneratorFrag")
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        setCurrentNativeAdNickName(null)
    }
}
