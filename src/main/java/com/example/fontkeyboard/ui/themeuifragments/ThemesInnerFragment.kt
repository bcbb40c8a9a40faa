/*
 * Shows a two-column grid of themes from ViewModelInnerThemes and applies the one the user picks.
 * A tap must pass the lock check, handleMultipleClick() and the keyboard enabled and selected
 * checks before the apply sheet opens. Applying stores this grid's position, moves the adapter's
 * tick, has the neon grid clear its tick and writes the theme's asset path to keyboardPrefs. When
 * online, it also loads and shows an interstitial. The grids share positions through preferences
 * and clear-tick callbacks through CustomizedSharedViewModel, and onAttach must set mainActivity
 * before onCreateView and the sheets use it.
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
import androidx.recyclerview.widget.GridLayoutManager
import com.example.fontkeyboard.R
import com.example.fontkeyboard.databinding.FragmentInnerThemesBinding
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

/**
 * The themes grid, the counterpart of NeonFragment. Its tick position is kept under
 * KeyValues.selectedThemePosition; 0 (the first theme) until a theme is applied, -1 once a neon
 * theme is.
 */
class ThemesInnerFragment : BaseFragmentFonts() {

    private val themesViewModel: ViewModelInnerThemes by viewModel()
    private lateinit var mainActivity: MainActivity
    private val interstitialManager: InterstitialManager by inject()
    private var adLoadingBox: AdLoadingDialog? = null

    /**
     * sharedViewModel() scopes this to the activity, so this fragment and the neon grid see the
     * same instance and each other's callbacks.
     */
    private val customizedSharedViewModel: CustomizedSharedViewModel by sharedViewModel()

    /**
     * Built once per fragment rather than per view, so it keeps its list and tick when the view is
     * recreated; each click hands the position and model to themesAdapterClick.
     */
    private val myThemesAdapter = InnerThemesAdapter { currentIndex, themeData ->
        themesAdapterClick(currentIndex, themeData)
    }
    /**
     * Held in a field so onDestroyView can compare by identity with what it registered; a new
     * lambda at each use would never match.
     */
    private val unSelectTheme: (Int) -> Unit = { myThemesAdapter.unSelectTheme(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if hosted by any activity other than MainActivity.
        mainActivity = context as MainActivity
    }

    private fun themesAdapterClick(currentIndex: Int, themeData: InnerThemesModel) {
        // The lock check runs first, before the click guard, so a locked theme without subscribe()
        // returning true opens only the premium sheet. With subscribe() true, a locked theme goes
        // through the same checks as an open one.
        if (themeData.isLocked && !subscribe()) {
            bottomSheetLocked("THEME")
            return
        }
        if (handleMultipleClick()) {
            if (checkIfImeIsEnabled(mainActivity)) {
                if (checkIfImeIsSelected(mainActivity)) {
                    bottomSheetAT(themeData, currentIndex)
                } else {
                    bottomSheetEk(mainActivity, "Select the FontsApp Keyboard as default  and \n Apply Themes. ")
                }
            } else {
                bottomSheetEk(mainActivity, "Enable the FontsApp Keyboard  and \n Apply Themes. ")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val themesBinding = FragmentInnerThemesBinding.inflate(layoutInflater, container, false)

        adLoadingBox = AdLoadingDialog(mainActivity)
        themesBinding.themesRv.apply {
            layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            adapter = myThemesAdapter
            // The first argument must match the layout manager's two columns; cells get 30 pixels
            // between them and along the outer edges.
            addItemDecoration(GridSpacingItemDecoration(2, 30, true))
        }

        // Observed with viewLifecycleOwner so updates stop with the view. Each new list re-applies
        // the stored tick, using 0, the first theme, when nothing is stored yet.
        themesViewModel.themeLiveData.observe(viewLifecycleOwner) { themes ->
            myThemesAdapter.submitList(themes)
            myThemesAdapter.updatePreviouslySelected(pref.myPreferences.getInt(KeyValues.selectedThemePosition, 0))
        }

        // NeonFragment calls this with this grid's stored position when a neon theme is applied.
        customizedSharedViewModel.themeTypeChanged = unSelectTheme
        return themesBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity's view model would keep this fragment; a newer view's callback stays.
        if (customizedSharedViewModel.themeTypeChanged === unSelectTheme) {
            customizedSharedViewModel.themeTypeChanged = null
        }
    }

    private fun bottomSheetAT(data: InnerThemesModel, index: Int) {
        val dialogView = layoutInflater.inflate(R.layout.action_apply_theme_bottomsheet, null)
        val dialog = BottomSheetDialog(mainActivity, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(dialogView)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val cancelBtnAT: TextView? = dialog.findViewById(R.id.cancelBtnAT)
        cancelBtnAT?.setOnClickListener { dialog.dismiss() }

        val applyThemeTv: TextView? = dialog.findViewById(R.id.applyThemeTv)
        applyThemeTv?.setOnClickListener {
            // Read before the new position is written, since the old tick must be cleared. -1
            // means a neon theme holds the tick, so only the new one is set; otherwise the tick
            // moves. For example, stored 3 and tapped 5 gives updateCheck(3, 5), and then 5 is
            // stored.
            val positionPreviouslySelected = pref.myPreferences.getInt(KeyValues.selectedThemePosition, 0)
            if (positionPreviouslySelected == -1) {
                myThemesAdapter.updatePreviouslySelected(index)
            } else {
                myThemesAdapter.updateCheck(positionPreviouslySelected, index)
            }
            pref.myPreferences.edit {
                putInt(KeyValues.selectedThemePosition, index)
            }
            // The neon grid clears its tick at its stored position, which is then reset.
            customizedSharedViewModel.themeTypeChangedNeon?.invoke(
                pref.myPreferences.getInt(KeyValues.selectedThemePositionNeon, -1)
            )
            // Reset only after the call above has read the old neon position; swapping the two
            // would hand the neon grid -1.
            pref.myPreferences.edit {
                putInt(KeyValues.selectedThemePositionNeon, -1)
            }

            // The theme path is written before and apart from the ad. Offline, no ad loads and no
            // toast shows, but the path is still written.
            keyboardPrefs.theme.dayThemeRef = data.themeAssetsPath
            if (mainActivity.isInternetConnected()) {
                // The second lambda shows the loading dialog. The first closes it, then either
                // shows the ad and toasts after it when loading succeeded, or toasts at once when
                // it failed.
                interstitialManager.loadInterstitialThemes({ isSuccess ->
                    adLoadingBox?.closeDialog()
                    if (isSuccess) {
                        interstitialManager.showInterstitialThemes(mainActivity) {
                            mainActivity.showToast("Theme Applied.")
                        }
                    } else {
                        mainActivity.showToast("Theme Applied.")
                    }
                }, {
                    adLoadingBox?.showDialog()
                })
            }
            // The sheet closes right away while the ad may still be loading; the callbacks use
            // mainActivity and adLoadingBox, not the sheet.
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun bottomSheetLocked(displayMsg: String) {
        // displayMsg fills fontForDisplay under a fixed title; purchase opens PremiumActivity and
        // closes the sheet.
        val binding = PremiumFeatureSheetBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(mainActivity, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(binding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.fontForDisplay.text = displayMsg
        binding.titleMsg.text = "VIP THEME IS SELECTED"

        binding.cancelBtnTv.setOnClickListener { dialog.dismiss() }
        binding.purchaseBtnLocked.setOnClickListener {
            startActivity(Intent(mainActivity, PremiumActivity::class.java))
            dialog.dismiss()
        }
        dialog.show()
    }
}
