/*
 * Lists left-side nickname decorations and passes a tapped one to the host CustomNickNameActivity.
 * StylishNickNamesViewModel loads the strings into LiveData, and each update goes to a
 * DecorationAdapter through submitList.
 */
package com.example.fontkeyboard.ui.nicknamefragments.tabfrags

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.fontkeyboard.databinding.FragmentLeftnicknameBinding
import com.example.fontkeyboard.ui.activities.CustomNickNameActivity
import com.example.fontkeyboard.ui.adapters.DecorationAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class LeftNickFragment : Fragment() {
    private val nickNamesViewModel: StylishNickNamesViewModel by viewModel()
    /**
     * Built with the fragment, before onAttach; the click lambda reads myActivity only when a row
     * is tapped, by which time it is set.
     */
    private val decorationAdapter = DecorationAdapter { decorationAdapterClick(it) }
    private lateinit var myActivity: CustomNickNameActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a CustomNickNameActivity; any other activity throws ClassCastException
        // here.
        myActivity = context as CustomNickNameActivity
    }


    private fun decorationAdapterClick(currentDecoration: String?) {
        // Null decorations are dropped, leaving the activity's left side unchanged.
        if (currentDecoration != null) {
            myActivity.setLeftSideDecoration(currentDecoration)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding by lazy {
            FragmentLeftnicknameBinding.inflate(inflater, container, false)
        }
        binding.leftNickNameRv.adapter = decorationAdapter
        // Tied to the view lifecycle, so observation ends when the view is destroyed and a
        // recreated view starts one fresh observer.
        nickNamesViewModel.myDecorationsList.observe(viewLifecycleOwner) {
            decorationAdapter.submitList(it)
        }
        return binding.root
    }

}
