/*
 * Shows the neon keyboard themes in a two-column grid and lets the user apply one of them. A tile
 * click first checks the lock, then handleMultipleClick(), then whether the input method is
 * enabled and selected, and only then opens the apply sheet. Applying a theme saves the neon
 * position in preferences, notifies the general theme listener and sets its position to -1, sets
 * the keyboard's day theme and, when online, loads and may show an interstitial. The shared view
 * model holds a callback through which other screens clear the neon selection.
 */
package com.example.fontkeyboard.ui.themeuifragments

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.edit
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.example.fontkeyboard.R
import com.example.fontkeyboard.databinding.FragmentNeonLayoutBinding
import com.example.fontkeyboard.databinding.PremiumFeatureSheetBinding
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.activities.PremiumActivity
import com.example.fontkeyboard.ui.adapters.InnerThemesAdapter
import com.example.fontkeyboard.ui.ads.InterstitialManager
import com.example.fontkeyboard.ui.dialogs.AdLoadingDialog
import com.example.fontkeyboard.ui.navfragments.BaseFragmentFonts
import com.example.fontkeyboard.ui.navfragments.CustomizedSharedViewModel
import com.example.fontkeyboard.ui.themeuifragments.viewmodelthemes.ViewModelInnerThemes
import com.example.fontkeyboard.ui.themeuifragments.viewmodelthemes.ViewModelInnerThemes.InnerThemesModel
import com.example.fontkeyboard.ui.utils.GridSpacingItemDecoration
import com.example.fontkeyboard.ui.utils.KeyValues
import com.example.fontkeyboard.ui.utils.isInternetConnected
import com.example.fontkeyboard.ui.utils.showToast
import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.garroren.florisboard.util.checkIfImeIsEnabled
import dev.garroren.florisboard.util.checkIfImeIsSelected
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NeonFragment : BaseFragmentFonts() {

    private val themesViewModel: ViewModelInnerThemes by viewModel()
    /**
     * Assigned in onAttach; the cast throws ClassCastException if the host is not MainActivity.
     */
    private lateinit var mainActivity: MainActivity
    private val interstitialManager: InterstitialManager by inject()
    /**
     * Null until onCreateView builds it, which is why the ad callbacks reach it through ?. calls.
     */
    private var adLoadingBox: AdLoadingDialog? = null

    private val customizedSharedViewModel: CustomizedSharedViewModel by sharedViewModel()

    /**
     * Created once per fragment instance, so the same adapter and its selection state carry over
     * when the view is recreated.
     */
    private val myThemesAdapterNeon = InnerThemesAdapter { currentIndex, themeData ->
        themesAdapterClick(currentIndex, themeData)
    }
    /**
     * Kept as one lambda instance so onDestroyView can compare it by identity with what the shared
     * view model holds.
     */
    private val unSelectNeon: (Int) -> Unit = { myThemesAdapterNeon.unSelectTheme(it) }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as MainActivity
    }

    private fun themesAdapterClick(currentIndex: Int, themeData: InnerThemesModel) {
        // A locked theme opens the premium sheet unless subscribe() returns true, and the method
        // returns there, so the input method checks are never reached.
        if (themeData.isLocked && !subscribe()) {
            bottomSheetLocked("NEON")
            return
        }
            // When this returns false the click does nothing.
            if (handleMultipleClick()) {
                if (checkIfImeIsEnabled(mainActivity)) {
                    if (checkIfImeIsSelected(mainActivity)) {
                        bottomSheetAT(themeData, currentIndex)
                    } else {
                        bottomSheetEk(mainActivity, "Select the FontsApp Keyboard as default  and \n Apply Neon Themes. ")
                    }
                } else {
                    bottomSheetEk(mainActivity, "Enable the FontsApp Keyboard  and \n Apply Neon Themes. ")
                }
            }

    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lazy delegate inflates on first access, which is the neonRv block just below; the
        // parent is passed but not attached.
        val neonBinding by lazy { FragmentNeonLayoutBinding.inflate(layoutInflater, container, false) }

        adLoadingBox = AdLoadingDialog(mainActivity)
        neonBinding.neonRv.apply {
            // Two spans match the two columns given to the spacing decoration, which also uses 30
            // for spacing and spacing at the edges.
            layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            adapter = myThemesAdapterNeon
            addItemDecoration(GridSpacingItemDecoration(2, 30, true))
        }

        themesViewModel.neonLiveData.observe(viewLifecycleOwner, Observer { themes->
            myThemesAdapterNeon.submitList(themes)
            // The saved neon position is reapplied after every list emission, and -1 means no neon
            // theme has been chosen.
            myThemesAdapterNeon.updatePreviouslySelected(pref.myPreferences.getInt(KeyValues.selectedThemePositionNeon, -1))
        })

        // Replaces whatever callback an earlier view registered, so only the current adapter is
        // cleared.
        customizedSharedViewModel.themeTypeChangedNeon = unSelectNeon
        return neonBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity's view model would keep this fragment; a newer view's callback stays.
        if (customizedSharedViewModel.themeTypeChangedNeon === unSelectNeon) {
            customizedSharedViewModel.themeTypeChangedNeon = null
        }
    }


    private fun bottomSheetAT(data: InnerThemesModel, index: Int){
        val dialogView = layoutInflater.inflate(R.layout.action_apply_theme_bottomsheet, null)
        val dialog= BottomSheetDialog(mainActivity, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(dialogView)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val cancelBtnAT : TextView? = dialog.findViewById(R.id.cancelBtnAT)
        cancelBtnAT?.setOnClickListener { dialog.dismiss() }

        val applyThemeTv: TextView? = dialog.findViewById(R.id.applyThemeTv)
        applyThemeTv?.setOnClickListener {
            // The value -1 means nothing was highlighted, so only the new index is marked;
            // otherwise, for example, a saved 3 and a tapped 5 become updateCheck(3, 5).
            var positionPreviouslySelected = pref.myPreferences.getInt(KeyValues.selectedThemePositionNeon, -1)
            if (positionPreviouslySelected == -1){
                myThemesAdapterNeon.updatePreviouslySelected(index)
            }
            else{
                myThemesAdapterNeon.updateCheck(positionPreviouslySelected, index)
            }
            pref.myPreferences.edit {
                putInt(KeyValues.selectedThemePositionNeon, index)
            }
            // This has to run before the write below: the listener receives the old general theme
            // position (0 if none was saved) so it can clear it, and -1 then marks that no general
            // theme is selected.
            customizedSharedViewModel.themeTypeChanged?.invoke(pref.myPreferences.getInt(KeyValues.selectedThemePosition, 0))

            pref.myPreferences.edit{
                putInt(KeyValues.selectedThemePosition, -1)
            }

            // The theme is set whether or not there is a network connection; when offline, no ad
            // is loaded and no toast is shown.
            keyboardPrefs.theme.dayThemeRef = data.themeAssetsPath
            if (mainActivity.isInternetConnected()){
                // The second lambda opens the loading dialog. The first closes it with the load
                // result, then either shows the ad and toasts in its completion callback or toasts
                // directly.
                interstitialManager.loadInterstitialThemes({ isSuccess ->
                    if (isSuccess){
                        adLoadingBox?.closeDialog()
                        interstitialManager.showInterstitialThemes(mainActivity) {
                            mainActivity.showToast("Neon Theme Applied.")
                        }
                    }else{
                        adLoadingBox?.closeDialog()
                        mainActivity.showToast("Neon Theme Applied.")
                    }
                }, {
                    adLoadingBox?.showDialog()
                })
            }
            // The sheet is dismissed right away and does not wait for the ad flow.
            dialog.dismiss()
        }

            dialog.show()
    }


    /**
     * Only the caller's text in fontForDisplay changes; the title and unlock message are always
     * the neon strings.
     */
    private fun bottomSheetLocked(displayMsg: String){
        val binding: PremiumFeatureSheetBinding = PremiumFeatureSheetBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(mainActivity, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(binding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.fontForDisplay.text = displayMsg
        binding.unlockMsg.text = getString(R.string.unlock_this_neon)
        binding.titleMsg.text = getString(R.string.neon_selected)

        binding.cancelBtnTv.setOnClickListener {
            dialog.dismiss()
        }

        binding.purchaseBtnLocked.setOnClickListener {
            // Starts the premium screen from the activity, then closes the sheet.
            startActivity(Intent(mainActivity, PremiumActivity::class.java))
            dialog.dismiss()
        }

        dialog.show()
    }




}
