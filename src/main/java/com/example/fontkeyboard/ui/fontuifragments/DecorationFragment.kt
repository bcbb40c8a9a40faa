/*
 * Lists decoration strings from DecorationViewModel and opens DecorationsTestActivity for the
 * tapped one. The adapter is built with the fragment. While the view lives, the observer passes it
 * each list the LiveData emits. Every launch carries a showAd flag taken from a counter on this
 * instance. onAttach must run before onCreateView or any tap, since both use mainActivity.
 */
package com.example.fontkeyboard.ui.fontuifragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.fontkeyboard.databinding.FontDecorationLayoutBinding
import com.example.fontkeyboard.ui.activities.DecorationsTestActivity
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.adapters.DecorationAdapter
import com.example.fontkeyboard.ui.fontuifragments.viewmodels.DecorationViewModel
import com.example.fontkeyboard.ui.utils.KeyValues
import org.koin.androidx.viewmodel.ext.android.viewModel

class DecorationFragment : Fragment() {

    private lateinit var decorationBinding: FontDecorationLayoutBinding
    private val decorationViewModel: DecorationViewModel by viewModel()
    private lateinit var mainActivity: MainActivity

    /**
     * Held per fragment instance, like StyleFragment's counter: every second tap asks the test
     * screen to show an ad.
     */
    private var adCountDecoration: Int = 0
    private val myDecorationAdapter = DecorationAdapter { decoration -> gotoDecorationTest(decoration) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is anything other than MainActivity.
        mainActivity = context as MainActivity
    }

    /**
     * Counter trace: the first tap sends false and sets the counter to 1. The second sends true
     * and resets it to 0, and the third sends false again. A new fragment instance starts from 0.
     */
    private fun gotoDecorationTest(decoration: String) {
        startActivity(
            Intent(mainActivity, DecorationsTestActivity::class.java)
                .putExtra(KeyValues.decorationKeyValues, decoration)
                .putExtra("showAd", if (adCountDecoration == 1) {
                    adCountDecoration = 0
                    true
                } else {
                    adCountDecoration++
                    false
                })
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        decorationBinding = FontDecorationLayoutBinding.inflate(inflater, container, false)
        decorationBinding.decorFontRv.apply {
            layoutManager = LinearLayoutManager(mainActivity)
            adapter = myDecorationAdapter
        }

        // Observed with viewLifecycleOwner, so the observer goes away with the view and a
        // recreated view does not register twice; a null list is skipped.
        decorationViewModel.decorationLiveData.observe(viewLifecycleOwner) { decorations ->
            decorations?.let { myDecorationAdapter.submitList(it) }
        }
        return decorationBinding.root
    }
}
