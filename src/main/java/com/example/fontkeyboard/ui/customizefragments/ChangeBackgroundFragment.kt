/*
 * Shows a three-column grid of background choices and reacts to taps. A tap updates the adapter's
 * checked item, posts the chosen background's id to the shared view model and saves the tapped
 * position under KeyValues.selectedBgPosition in the inherited pref. onResume clears that saved
 * position to -1. onAttach must run before any tap, because taps read mainActivity.
 */
package com.example.fontkeyboard.ui.customizefragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.fontkeyboard.databinding.FragmentChangeBackgroundBinding
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.adapters.CustomizeKeyboardBgAdapter
import com.example.fontkeyboard.ui.customizefragments.customizeviewmodels.CustomizeBgViewModel
import com.example.fontkeyboard.ui.navfragments.BaseFragmentFonts
import com.example.fontkeyboard.ui.navfragments.CustomizedSharedViewModel
import com.example.fontkeyboard.ui.utils.GridSpacingItemDecoration
import com.example.fontkeyboard.ui.utils.KeyValues

import dev.garroren.florisboard.util.getId

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeBackgroundFragment : BaseFragmentFonts() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var customizeBgBinding: FragmentChangeBackgroundBinding
    private lateinit var mainActivity: MainActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not MainActivity.
        mainActivity = context as MainActivity
    }

    private val customizedSharedViewModel : CustomizedSharedViewModel by sharedViewModel()
    private val customizeBgViewModel: CustomizeBgViewModel by viewModel()

    /**
     * Built once with the fragment, so it outlives view recreation; each tap forwards the item's
     * index and model.
     */
    private val myBgAdapter = CustomizeKeyboardBgAdapter { index, bgData ->
        customizeBgAdapterClick(index,bgData)
    }

    /**
     * Picks the adapter update from the saved position: saved -1 and tap 4 gives
     * updatePreviouslySelected(4); saved 2 and tap 4 gives updateCheck(2, 4), then 4 is stored.
     */
    private fun customizeBgAdapterClick(index:Int,bg: CustomizeBgViewModel.BgModel) {
        // Static flag on BaseFragmentFonts, so other fragments see it too.
        BaseFragmentFonts.isChangesMade = true
        var previouslySelected =
            pref.myPreferences.getInt(KeyValues.selectedBgPosition, -1)
        if (previouslySelected == -1) {
            myBgAdapter.updatePreviouslySelected(index)
        } else {
            myBgAdapter.updateCheck(previouslySelected, index)

        }
        // postValue delivers on the main thread, and rapid taps may collapse so that observers see
        // only the last value.
        customizedSharedViewModel.callbackCustomizeData.postValue(
            CustomizedSharedViewModel.RequiredDataForTheme(
                mainActivity.getId(bg.bgsFromAssetsPreview)
            )
        )
        with(pref.myPreferences.edit()) {
            putInt(KeyValues.selectedBgPosition,index)
            // apply updates the in-memory value at once, so the next tap reads this index even
            // before the disk write ends.
            apply()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        customizeBgBinding = FragmentChangeBackgroundBinding.inflate(inflater,container,false)
        return customizeBgBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rv = customizeBgBinding.customizeBgRv
        rv.layoutManager = GridLayoutManager(requireContext(),3, RecyclerView.VERTICAL,false)
        rv.adapter = myBgAdapter
        // The span count of 3 matches the layout manager's column count.
        rv.addItemDecoration(GridSpacingItemDecoration(3, 30, true))
        rv.setHasFixedSize(true)
        // Bound to the view lifecycle, so it stops when the view is destroyed and does not stack
        // observers.
        customizeBgViewModel.bgLiveData.observe(viewLifecycleOwner){
            myBgAdapter.submitList(it)
        }
    }

    override fun onResume() {
        super.onResume()
        var previouslySelected =
            pref.myPreferences.getInt(KeyValues.selectedBgPosition, -1)

        // The adapter gets the saved position, which may be -1 if nothing was picked.
        myBgAdapter.removedPreviouslySelected(previouslySelected)

        with(pref.myPreferences.edit()) {
            // After a resume, the first tap always takes the -1 branch in customizeBgAdapterClick.
            putInt(KeyValues.selectedBgPosition,-1)
            apply()
        }
    }


}
