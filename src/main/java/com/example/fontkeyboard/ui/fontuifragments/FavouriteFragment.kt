/*
 * Shows the user's saved favourite texts in a list and lets them act on one item through a bottom
 * sheet or on several through a selection mode. The view model's favList drives the list and its
 * empty placeholder. The adapter stores each row's check state and reports single-box changes back
 * here, where the select-all box and the selected counter are kept in step. toggle opens the
 * action bar from the bottom sheet and closes it after a delete or a cancel. Callbacks placed on
 * the shared back-press view model let the host close selection mode before it navigates back.
 */
package com.example.fontkeyboard.ui.fontuifragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.example.fontkeyboard.R
import com.example.fontkeyboard.databinding.FontFavFragmentBinding
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.adapters.FavouriteAdapter
import com.example.fontkeyboard.ui.dialogs.DeleteAllDialog
import com.example.fontkeyboard.ui.favdb.FavouriteModel
import com.example.fontkeyboard.ui.fontuifragments.viewmodels.FontFavouriteViewModel
import com.example.fontkeyboard.ui.navfragments.SharedBackPressEvents
import com.example.fontkeyboard.ui.utils.copyText
import com.example.fontkeyboard.ui.utils.isVisible
import com.example.fontkeyboard.ui.utils.shareText
import com.example.fontkeyboard.ui.utils.showToast
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavouriteFragment : Fragment() {

    internal val favouriteViewModel: FontFavouriteViewModel by viewModel()
    private val backPressVm: SharedBackPressEvents by sharedViewModel()
    internal lateinit var fontFavBinding: FontFavFragmentBinding

    /**
     * Setting selectAllCheckBox.isChecked from code also fires checkBoxHandler, so while this is
     * false that handler only refreshes the counter instead of selecting or clearing every row.
     */
    private var canChangeAll = true

    /**
     * Minimum gap in milliseconds between accepted row taps, measured against elapsedRealtime in
     * handleMultipleClick.
     */
    private val clickDelay: Long = 1000
    private var mLastClickTime: Long = 0

    internal fun toggle(isVisible: Boolean) {
        favAdapter.showAllCheckBox(isVisible)
        fontFavBinding.actionDivider.isVisible(isVisible)
        fontFavBinding.actionModeContainer.isVisible(isVisible)
        // Read by the back-press callback to decide whether a back press only closes selection
        // mode.
        isActionModeVisible=isVisible

        // The transition must begin before actionsView's visibility changes so that the change
        // slides in from the bottom, and it targets only actionsView.
        TransitionManager.beginDelayedTransition(
            fontFavBinding.parent, Slide(Gravity.BOTTOM).apply {
                duration = 380
                addTarget(fontFavBinding.actionsView)
            })

        fontFavBinding.apply {
            if (isVisible) {
                actionsView.visibility = View.VISIBLE
            } else {
                actionsView.visibility = View.GONE
            }
        }

        // The counter is reset when the bar opens and when it closes; callers that need the real
        // count overwrite it afterwards.
        fontFavBinding.itemCounterTv.text = "0"
    }

    /**
     * Built as a field, so one adapter lives as long as the fragment; the first lambda handles a
     * row tap, the second a row checkbox change with its position and new state.
     */
    internal val favAdapter = FavouriteAdapter(
        { favData -> favAdapterClick(favData) },
        { currentFavItemPosition, currentCheckBoxStatus ->
            favAdapterInnerCheckBoxClick(currentFavItemPosition, currentCheckBoxStatus)
        }
    )

    private lateinit var mainActivity: MainActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        mainActivity = context as MainActivity
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fontFavBinding = FontFavFragmentBinding.inflate(inflater, container, false)

        // Tied to the view lifecycle, so updates stop when the view is destroyed; a null list is
        // ignored and an empty one shows the placeholder in place of the RecyclerView.
        favouriteViewModel.favList.observe(viewLifecycleOwner) { favList ->
            favList?.let { favorites ->
                fontFavBinding.placeHolderFav.isVisible(favorites.isEmpty())
                fontFavBinding.favRv.isVisible(favorites.isNotEmpty())
                favAdapter.submitList(favorites)
                fontFavBinding.favRv.adapter = favAdapter
            }
        }

        fontFavBinding.deleteAllFavs.setOnClickListener {
            // The list is taken at click time and captured by the dialog callback, so only the
            // items checked when the button was tapped are removed.
            val selectedItemsList = favAdapter.getCheckedItemList()
            if (selectedItemsList.isEmpty()) {
                mainActivity.showToast("please select at least one item.")
            } else {
                DeleteAllDialog(mainActivity)
                    .createAndShowDeleteAllDialog {
                            result: Boolean ->
                        if (result) {
                            favouriteViewModel.removeSelected(selectedItemsList)
                            toggle(false)
                            // Overwrites the "0" that toggle just wrote with the adapter's current
                            // count.
                            fontFavBinding.itemCounterTv.text = favAdapter.getSelectedItemCount().toString()
                        }
                    }
            }
        }

        fontFavBinding.shareAllFav.setOnClickListener {
            val selectedItems = favAdapter.getCheckedItemList()
            if (selectedItems.isEmpty()) {
                mainActivity.showToast("please select at least one item.")
            }else{
                // Every selected text is followed by a newline, so the items "a" and "b" are
                // shared as "a\nb\n".
                var finalString = ""
                selectedItems.forEach { selectedItem ->
                    finalString += selectedItem.favText + "\n"
                }
                shareText(finalString, mainActivity)
            }
        }

        // Consumes the back press only while selection mode is open, closing it and clearing the
        // checks; otherwise returns false.
        backPressVm.onBackPress = fun (): Boolean {
            if (isActionModeVisible){
                manageCancelStateCheckBox()
                return true
            }
            return false
        }
        fontFavBinding.selectAllCheckBox.setOnCheckedChangeListener(
            fun(_: CompoundButton, isChecked: Boolean) {
                checkBoxHandler(isChecked)
            })

        //in case we receive an unselect request through the shared view model, we unselect all selected items.
        backPressVm.unSelectCheckBox = fun () {manageCancelStateCheckBox()}

        return fontFavBinding.root
    }

    private fun favAdapterInnerCheckBoxClick(currentFavItemPosition: Int, currentCheckBoxStatus: Boolean) {
        favAdapter.handleSingleCheckBox(currentFavItemPosition, currentCheckBoxStatus) {
            // Example: with 3 rows and 2 checked, 2 != 3, so select-all is unticked while
            // canChangeAll is false and the two checked rows keep their state; once all 3 are
            // checked, ticking select-all calls selectAll(true) with no visible change.
            val currentListSize = favAdapter.currentList.size
            if (currentListSize == favAdapter.getSelectedItemCount()) {
                canChangeAll = true
                fontFavBinding.selectAllCheckBox.isChecked = true
            } else {
                canChangeAll = false
                fontFavBinding.selectAllCheckBox.isChecked = false
                canChangeAll = true
            }
        }
        fontFavBinding.itemCounterTv.text = favAdapter.getSelectedItemCount().toString()
    }

    private var isActionModeVisible = false
    private fun checkBoxHandler(state:Boolean){
        if (canChangeAll) {
            favAdapter.selectAll(state)
        }
        fontFavBinding.itemCounterTv.text = favAdapter.getSelectedItemCount().toString()
    }

    private fun manageCancelStateCheckBox(){
        favAdapter.selectAll(true) // select all first, then clear every selection

        favAdapter.selectAll(false)
        // If the box was ticked, this change fires checkBoxHandler with canChangeAll true, which
        // calls selectAll(false) once more.
        fontFavBinding.selectAllCheckBox.isChecked=false
        toggle(false)
    }

    private fun favAdapterClick(currentFav: FavouriteModel?) {
        // Only a tap that handleMultipleClick accepts opens the sheet, and a null item opens
        // nothing.
        if (handleMultipleClick()){ //prevent accidentally double clicking on favBottomSheetElements
            currentFav?.let {
                bottomSheet(it)
            }
        }
    }


    private fun bottomSheet(fav: FavouriteModel) {
        val view = layoutInflater.inflate( R.layout.action_bottomsheet_fav,null)
        val bottomSheetDialog = BottomSheetDialog(mainActivity, R.style.CustomBottomSheetDialogTheme)
        bottomSheetDialog.setContentView(view)
        // The !! throws if the dialog has no window.
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //transparent window background

        bottomSheetDialog.show()
        bottomSheetDialog.findViewById<TextView>(R.id.deleteTextTvBs)?.setOnClickListener {
            favouriteViewModel.removeDecorationFav(fav)
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.findViewById<TextView>(R.id.copyTextTvBs)?.setOnClickListener {
            // favText!! throws if the favourite has no text.
            it.context.copyText(fav.favText!!)
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.findViewById<TextView>(R.id.shareFavTvBs)?.setOnClickListener {
            shareText(fav.favText!!, it.context)

            bottomSheetDialog.dismiss()
        }

        // Only opens selection mode with every box unchecked; no row is checked by this action.
        bottomSheetDialog.findViewById<TextView>(R.id.selectAllBs)?.setOnClickListener{

            toggle(true)

            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    fun handleMultipleClick(): Boolean {
        // Example: if the last accepted tap was at 5000 ms, a tap at 5600 is rejected and leaves
        // mLastClickTime unchanged, while a tap at 6100 is accepted and stores 6100.
        return if (SystemClock.elapsedRealtime() - mLastClickTime < clickDelay) {
            false
        } else {
            mLastClickTime = SystemClock.elapsedRealtime()
            true
        }
    }
}
