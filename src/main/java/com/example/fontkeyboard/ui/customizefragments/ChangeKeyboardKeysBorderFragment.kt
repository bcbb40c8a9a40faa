/*
 * Lets the user set the border colour and opacity of the keyboard keys. Tapping a colour moves the
 * highlight, writes the stroke colour into one local border model, sends it through the shared
 * customisation view model and saves the tapped position in preferences. Moving the slider updates
 * its label and sends the opacity through the same model. The colour list comes from a shared view
 * model and is observed for as long as the view exists.
 */
package com.example.fontkeyboard.ui.customizefragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import com.example.fontkeyboard.databinding.FragmentChangeKeyboardKeysBorderBinding
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.adapters.ColorAdapterHorizontal
import com.example.fontkeyboard.ui.datasource.ColorData
import com.example.fontkeyboard.ui.navfragments.BaseFragmentFonts
import com.example.fontkeyboard.ui.navfragments.CustomizedSharedViewModel
import com.example.fontkeyboard.ui.utils.KeyValues
import com.example.fontkeyboard.ui.viewmodelsactivity.SharedViewModel
import dev.garroren.florisboard.util.roundOffDecimal
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChangeKeyboardKeysBorderFragment : BaseFragmentFonts() {
    private var mainActivity: MainActivity? = null
    private lateinit var keyBorderBinding: FragmentChangeKeyboardKeysBorderBinding
    private val customizedSharedViewModel by sharedViewModel<CustomizedSharedViewModel>()
    private val colorAdapter = ColorAdapterHorizontal { item, position ->
        colorAdapterOnClick(item,position)
    }
    /**
     * The saved position is read before the new one is stored, so changeShape gets the old and new
     * positions. If nothing was saved yet, the old position is -1.
     */
    private fun colorAdapterOnClick(currentColor: ColorData, currentItem: Int) {
        isChangesMade = true
        /** selected color **/
        val selectedPosition = pref.myPreferences.getInt(KeyValues.selectedKeyBorderColorPosition, -1)
        /** highlighting selected color **/
        if(selectedPosition != currentItem) {
            colorAdapter.changeShape(selectedPosition,currentItem)
        }
        // The slider listener edits this same model instance, so each event sends the latest
        // colour together with the latest opacity.
        customizedSharedViewModel.sendObserverEvent(borderCustomizeModel){
            borderCustomizeModel.strokeColor = currentColor.color
        }
        // This is saved after the comparison so the next tap compares against this position.
        pref.myPreferences.edit {
            putInt(KeyValues.selectedKeyBorderColorPosition, currentItem)
        }
    }
    private var borderCustomizeModel = CustomizedSharedViewModel.BorderCustomizeModel()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This throws ClassCastException if the hosting activity is not MainActivity.
        mainActivity = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        keyBorderBinding = FragmentChangeKeyboardKeysBorderBinding.inflate(inflater, container, false)

        keyBorderBinding.colorsRv.adapter = colorAdapter
        // The label shows the slider value rounded by roundOffDecimal, and the rounded value is
        // sent as the opacity.
        keyBorderBinding.borderOpacitySlider.addOnChangeListener { _, value, _ ->
            keyBorderBinding.opacityText.text = "Opacity (" + value.roundOffDecimal() + "%)"
            customizedSharedViewModel.sendObserverEvent(borderCustomizeModel){
                borderCustomizeModel.borderOpacity = value
            }
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        colorsViewModel.colorsList.observe(viewLifecycleOwner) {
            colorAdapter.submitList(it.value)
        }
        return keyBorderBinding.root
    }
    private val colorsViewModel by sharedViewModel<SharedViewModel>()

}
