/*
 * Lets the user customize keyboard keys: corner radius through tagged child views, opacity through
 * a slider, and colour through a horizontal colour list. Each interaction changes a field of
 * keysCustomizeModel inside a block passed to sendObserverEvent on the shared
 * CustomizedSharedViewModel, and sets isChangesMade. The selected colour position is kept in
 * preferences under KeyValues.selectedKeyColorPosition, with -1 meaning none. Clicks compare
 * against the stored position to reshape items, and onResume restores the highlight and then
 * clears the stored position.
 */
package com.example.fontkeyboard.ui.customizefragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.core.view.children
import com.example.fontkeyboard.databinding.FragmentChangeKeysBinding
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.adapters.ColorAdapterHorizontal
import com.example.fontkeyboard.ui.datasource.ColorData
import com.example.fontkeyboard.ui.navfragments.BaseFragmentFonts
import com.example.fontkeyboard.ui.navfragments.CustomizedSharedViewModel
import com.example.fontkeyboard.ui.utils.KeyValues
import com.example.fontkeyboard.ui.viewmodelsactivity.SharedViewModel
import dev.garroren.florisboard.util.roundOffDecimal
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChangeKeysFragment():BaseFragmentFonts() {
    private var mainActivity: MainActivity?=null
    private val customizedSharedViewModel: CustomizedSharedViewModel by sharedViewModel()
    private val colorAdapter = ColorAdapterHorizontal { currentColor, currentSelectedItemPosition ->
        colorAdapterOnClick(currentColor,currentSelectedItemPosition)}
    private lateinit var binding: FragmentChangeKeysBinding
    private val colorsViewModel: SharedViewModel by sharedViewModel()
    /**
     * Starts non-null; the `!!` uses below depend on nothing assigning null here.
     */
    var keysCustomizeModel:CustomizedSharedViewModel.KeysCustomizeModel? =CustomizedSharedViewModel.KeysCustomizeModel()



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity is not MainActivity.
        mainActivity = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        binding=FragmentChangeKeysBinding.inflate(inflater,container,false).apply {
            colorsRv.adapter = colorAdapter
            // Each child carries its radius in its tag, and the clicked child's tag text becomes
            // keyBorderRadius.
            keyRoundBgParent.children.forEach { keyRadiusView->
                keyRadiusView.setOnClickListener { clickedView ->
                    customizedSharedViewModel.sendObserverEvent(keysCustomizeModel!!) {
                        keysCustomizeModel?.keyBorderRadius = clickedView.tag.toString()
                        isChangesMade = true
                    }
                }
            }
            // fromUser is not checked, so the programmatic value changes below and in
            // colorAdapterOnClick also write keyOpacity and send an event.
            keyOpacitySlider.addOnChangeListener { slider, value, fromUser ->
                opacityText.text = "Opacity (${value.roundOffDecimal()}"+"%)"
                keysCustomizeModel?.let {
                    customizedSharedViewModel.sendObserverEvent(it){
                        keysCustomizeModel?.keyOpacity = value
                    }
                }
            }
            colorsViewModel.colorsList.observe(viewLifecycleOwner){colorData->
                colorAdapter.submitList(colorData.value)
            }
            customizedSharedViewModel.run{
                keyOpacityObserver.observe(viewLifecycleOwner){ clr->
                    // Alpha channel of the key colour as a percentage
                    val itemAlpha=clr shr 24 and 0xff
                    val alphaPercent=(itemAlpha*100/255f)
                    // Example: clr 0x80FF0000 gives alpha 128, then 128*100/255 ≈ 50.196, which
                    // rounds to 50.0 and shows "Opacity (50.0%)".
                    val roundedPercent=alphaPercent.roundToInt().toFloat()
                    keyOpacitySlider.value=roundedPercent
                    opacityText.text = "Opacity ($roundedPercent"+"%)"
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reads the position saved by the last colour click, or -1 if none was saved.
        val previousSelectedItemPosition=pref.myPreferences.getInt(KeyValues.selectedKeyColorPosition,-1)
        colorAdapter.changeShapePreviousSelected(previousSelectedItemPosition)
        pref.myPreferences.edit{
            // Clearing it means the first click after a resume sees -1 as the previous position.
            putInt(KeyValues.selectedKeyColorPosition, -1)
        }
    }

    private fun colorAdapterOnClick(currentColor: ColorData, currentSelectedItemPosition:Int){
        isChangesMade = true
        val previousSelectedItemPosition=pref.myPreferences.getInt(KeyValues.selectedKeyColorPosition,-1)
        // Clicking the already-selected item skips reshaping, but the colour is still sent and the
        // position saved again.
        if(previousSelectedItemPosition!=currentSelectedItemPosition){
            colorAdapter.changeShape(previousSelectedItemPosition,currentSelectedItemPosition)
        }
        customizedSharedViewModel.sendObserverEvent(keysCustomizeModel!!) {
            // Setting the slider runs its change listener, which sets keyOpacity to 100;
            // clearing it on the next line leaves null as the final value.
            binding.keyOpacitySlider.value=100f
            keysCustomizeModel?.let {
                it.keyOpacity=null
                it.keyColor = currentColor.color
            }
        }
        // The position is saved after the event, so the next click treats this item as the
        // previous selection.
        pref.myPreferences.edit {
            putInt(KeyValues.selectedKeyColorPosition, currentSelectedItemPosition)
        }
    }
}
