/*
 * Lists right-side nickname decorations and hands a tapped one to the host CustomNickNameActivity.
 * Its StylishNickNamesViewModel supplies myDecorationsListRight, which is fed to a
 * DecorationAdapter on each update.
 */
package com.example.fontkeyboard.ui.nicknamefragments.tabfrags

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.fontkeyboard.databinding.FragmentRightnicknameBinding
import com.example.fontkeyboard.ui.activities.CustomNickNameActivity
import com.example.fontkeyboard.ui.adapters.DecorationAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class RightNickFragment : Fragment() {
    private val nickNamesViewModel: StylishNickNamesViewModel by viewModel()
    private lateinit var myActivity: CustomNickNameActivity

    private fun decorationAdapterClick(currentDecoration: String) {
        myActivity.setRightSideDecoration(currentDecoration)
    }

    /**
     * Built during construction, before onAttach; the click lambda reads myActivity only when a
     * row is tapped, by which time it is set.
     */
    private val decorationAdapter = DecorationAdapter { decorationAdapterClick(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host other than CustomNickNameActivity throws ClassCastException here.
        myActivity = context as CustomNickNameActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentRightnicknameBinding by lazy {
            FragmentRightnicknameBinding.inflate(inflater, container, false)
        }
        binding.rightNickNameRv.adapter = decorationAdapter
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed and each new
        // view gets a single observer.
        nickNamesViewModel.myDecorationsListRight.observe(viewLifecycleOwner) {
            decorationAdapter.submitList(it)
        }
        return binding.root
    }

}
