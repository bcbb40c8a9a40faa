/*
 * Lets the user pick a keyboard font and a key font color from two horizontal lists, reporting
 * each choice into a FontCustomizeModel. The font list is fed by fontsListCustomized and the
 * colors by colorsList, both from a Koin sharedViewModel, so other fragments under the same
 * activity see the same view-model state. Each tap edits the model inside
 * customizedSharedViewModel.sendObserverEvent and sets isChangesMade. Color taps also store the
 * chosen position in preferences, so the next tap can reshape the old item.
 */
package com.example.fontkeyboard.ui.customizefragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.fontkeyboard.databinding.FragmentChangeKeybordFontBinding
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.adapters.ColorAdapterHorizontal
import com.example.fontkeyboard.ui.adapters.InnerFontStyleItemAdapter
import com.example.fontkeyboard.ui.datasource.ColorData
import com.example.fontkeyboard.ui.navfragments.BaseFragmentFonts
import com.example.fontkeyboard.ui.navfragments.CustomizedSharedViewModel
import com.example.fontkeyboard.ui.utils.KeyValues
import com.example.fontkeyboard.ui.viewmodelsactivity.SharedViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChangeKeyboardFontFragment : BaseFragmentFonts() {

    private var mainActivity: MainActivity? = null
    lateinit var fontColorBinding: FragmentChangeKeybordFontBinding
    private val customizedSharedViewModel: CustomizedSharedViewModel by sharedViewModel()
    private val stylesFontViewModel: SharedViewModel by sharedViewModel()
    /**
     * One model instance is edited in place by both adapters' click handlers, so font and color
     * choices build up in the same object.
     */
    private var fontCustomizeModel = CustomizedSharedViewModel.FontCustomizeModel()

    private val colorAdapter = ColorAdapterHorizontal { color, position ->
        colorAdapterOnClick(color, position)
    }
    private val myFontStyleInnerAdapter =
        InnerFontStyleItemAdapter { _, fontData ->
            customizedSharedViewModel.sendObserverEvent(fontCustomizeModel){
                fontCustomizeModel.fontName = fontData.name
            }
            isChangesMade = true
        }


    private fun colorAdapterOnClick(color: ColorData, position: Int) {
        isChangesMade = true
        // Previously selected color position, -1 when none was stored
        val oldPosition =
            pref.myPreferences.getInt(KeyValues.selectedFontColorPosition, -1)

        // Tapping the already selected color skips the reshape; with nothing stored, oldPosition
        // is -1.
        if (oldPosition != position) {
            colorAdapter.changeShape(oldPosition, position)
        }
        customizedSharedViewModel.sendObserverEvent(fontCustomizeModel){
            fontCustomizeModel.keyFontColor = color.color
        }
        // The new position is saved after the old one is read, so the next tap compares against
        // this choice.
        val editor = pref.myPreferences.edit()
        editor.putInt(KeyValues.selectedFontColorPosition, position)
        editor.apply()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must be a MainActivity, or this cast throws.
        mainActivity = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to container here; the fragment manager adds the returned root.
        fontColorBinding = FragmentChangeKeybordFontBinding.inflate(inflater, container, false)

        fontColorBinding.apply {
            fontStyleRv.apply {
                adapter = myFontStyleInnerAdapter
                setHasFixedSize(true)
            }
            colorsRv.adapter = colorAdapter

            stylesFontViewModel.colorsList.observe(viewLifecycleOwner) {
                // The observed value wraps the list, so its inner value is submitted.
                colorAdapter.submitList(it.value)
            }
        }
        return fontColorBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stylesFontViewModel.fontsListCustomized.observe(viewLifecycleOwner) {
            // A null list is ignored and the adapter keeps its current items.
            it?.let {
                myFontStyleInnerAdapter.submitList(it)
            }
        }
    }

}
