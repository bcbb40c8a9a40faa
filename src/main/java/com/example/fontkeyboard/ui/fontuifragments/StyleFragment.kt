/*
 * Shows a scrollable list of keyboard font styles and decides what each tap on a font does. The
 * font list comes from the view model's LiveData and is handed to the adapter. Each click from the
 * adapter first passes a one-second debounce. A locked font opens a premium bottom sheet. Any
 * other font is saved to preferences, then opens the test screen or an enable-keyboard sheet,
 * depending on whether the input method is enabled and selected. The host must be MainActivity,
 * which onAttach casts and stores, and which later serves as the context for intents and dialogs.
 */
package com.example.fontkeyboard.ui.fontuifragments

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.fontkeyboard.R
import com.example.fontkeyboard.databinding.FragmentStyleBinding
import com.example.fontkeyboard.ui.activities.EnableKeyboardActivity
import com.example.fontkeyboard.ui.activities.MainActivity
import com.example.fontkeyboard.ui.activities.PremiumActivity
import com.example.fontkeyboard.ui.activities.SelectedFontActivity
import com.example.fontkeyboard.ui.adapters.FontAdapter
import com.example.fontkeyboard.ui.fontuifragments.viewmodels.StyleViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.garroren.florisboard.ime.core.Preferences
import dev.garroren.florisboard.ime.text.tabbar.FontsTabLayout
import dev.garroren.florisboard.util.checkIfImeIsEnabled
import dev.garroren.florisboard.util.checkIfImeIsSelected
import org.koin.androidx.viewmodel.ext.android.viewModel

class StyleFragment : Fragment() {

    private lateinit var binding: FragmentStyleBinding
    private val prefs = Preferences.default()
    /**
     * Switches between 0 and 1 across test-screen launches, so ads are offered on alternate
     * launches.
     */
    private var adCountFontTest: Int = 0
    /**
     * Elapsed-realtime of the last accepted tap; rejected taps leave it unchanged.
     */
    private var mLastClickTime: Long = 0
    private val clickDelay: Long = 1000
    /**
     * Built once per fragment instance rather than per view, so the same adapter is reattached
     * each time onViewCreated runs.
     */
    private val myFontAdapter = FontAdapter { fontData -> fontAdapterOnClick(fontData) }
    private val styleViewModel by viewModel<StyleViewModel>()

    private lateinit var mainActivity: MainActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to any other activity; every click
        // and dialog path relies on this field being set here.
        mainActivity = context as MainActivity
        setHasOptionsMenu(true)
    }

    private fun fontAdapterOnClick(fontData: FontsTabLayout.TabData) {
        if (handleMultipleClick()) {
            if (fontData.isLocked){
                bottomSheetLocked(fontData.label)
            }else {
                // The choice is saved before the keyboard checks, so it persists even when the
                // enable-keyboard sheet is shown instead of the test screen.
                prefs.fonts.fontName = fontData.name
                // Only a keyboard that is enabled and selected goes to the test screen; otherwise
                // the sheet leads the user to enable and select it.
                if (checkIfImeIsEnabled(mainActivity)) {
                    if (checkIfImeIsSelected(mainActivity))
                        gotoTestFonts(fontData)
                    else
                        bottomSheetEk()
                } else {
                    bottomSheetEk()
                }
            }
        }
    }

    /**
     * Trace from a counter of 0: the first call increments it to 1, and the second call sees 1,
     * resets it to 0 and passes true.
     */
    private fun gotoTestFonts(fontData: FontsTabLayout.TabData) {
        // "showAd" is true on every second call, otherwise the counter value before incrementing
        startActivity(
            Intent(mainActivity, SelectedFontActivity::class.java)
                .putExtra("fontData", fontData.label)
                .putExtra("showAd", if (adCountFontTest == 1) {
                    adCountFontTest = 0
                    true
                } else {
                    adCountFontTest++
                })
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter; the
        // binding is replaced each time the view is recreated.
        binding = FragmentStyleBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fontStylesRv.apply {
            layoutManager = LinearLayoutManager(mainActivity)
            adapter = myFontAdapter
            setHasFixedSize(true)
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed; a null list
        // is ignored, so the adapter keeps its previous contents.
        styleViewModel.fontListLiveData.observe(viewLifecycleOwner) { fonts ->
            fonts?.let { myFontAdapter.submitList(it) }
        }

    }

    private fun bottomSheetEk() {
        // Inflated without a parent, so the root's layout params are not applied until
        // setContentView attaches it.
        val dialogView = layoutInflater.inflate(R.layout.action_bottomsheet_enablekeyboard, null)
        val bottomSheetDialog = BottomSheetDialog(mainActivity, R.style.CustomBottomSheetDialogTheme)
        bottomSheetDialog.setContentView(dialogView)
        // The transparent window background lets the layout's own background form the sheet's
        // visible shape; the !! throws if the dialog has no window.
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomSheetDialog.show()

        // The views are looked up only after setContentView, and any that are missing are skipped,
        // leaving that button without a handler.
        val cancelBtn = bottomSheetDialog.findViewById<TextView>(R.id.cancelBtnEk)
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener { bottomSheetDialog.dismiss() }
        }
        val enableKeyboardBtn = bottomSheetDialog.findViewById<TextView>(R.id.enableKeyboardButtonEk)
        if (enableKeyboardBtn != null) {
            enableKeyboardBtn.setOnClickListener {
                // The activity starts first and the sheet closes afterwards, so the sheet does not
                // stay behind when the user returns.
                startActivity(Intent(mainActivity, EnableKeyboardActivity::class.java))
                bottomSheetDialog.dismiss()
            }
        }
        bottomSheetDialog.show()
    }

    /**
     * displayMsg receives the tapped font's label, and the title text is always the same.
     */
    private fun bottomSheetLocked(displayMsg: String) {
        val dialogView = layoutInflater.inflate(R.layout.premium_feature_sheet, null)
        val bottomSheetDialog = BottomSheetDialog(mainActivity, R.style.CustomBottomSheetDialogTheme)
        bottomSheetDialog.setContentView(dialogView)
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomSheetDialog.show()
        val fontForDisplay = bottomSheetDialog.findViewById<TextView>(R.id.fontForDisplay)
        if (fontForDisplay != null) {
            fontForDisplay.text = displayMsg
        }

        val titleMsg = bottomSheetDialog.findViewById<TextView>(R.id.titleMsg)
        if (titleMsg != null) {
            titleMsg.text = "VIP FONT IS SELECTED"
        }
        val cancelBtn = bottomSheetDialog.findViewById<TextView>(R.id.cancelBtnTv)
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener { bottomSheetDialog.dismiss() }
        }
        val purchaseBtnLocked = bottomSheetDialog.findViewById<TextView>(R.id.purchaseBtnLocked)
        if (purchaseBtnLocked != null) {
            purchaseBtnLocked.setOnClickListener {
                startActivity(Intent(mainActivity, PremiumActivity::class.java))
                bottomSheetDialog.dismiss()
            }
        }
        bottomSheetDialog.show()
    }

    /**
     * Example: an accepted tap at 5000 ms followed by a tap at 5600 ms gives 600 < 1000, so the
     * second tap is rejected; because a rejection does not move the window, a tap at 6100 ms
     * passes.
     */
    private fun handleMultipleClick(): Boolean = if (SystemClock.elapsedRealtime() - mLastClickTime < clickDelay) {
        false
    } else {
        mLastClickTime = SystemClock.elapsedRealtime()
        true
    }
}
