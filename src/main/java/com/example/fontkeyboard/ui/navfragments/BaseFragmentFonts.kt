package com.example.fontkeyboard.ui.navfragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.example.fontkeyboard.R
import com.example.fontkeyboard.databinding.ActionBottomsheetEnablekeyboardBinding
import com.example.fontkeyboard.ui.activities.EnableKeyboardActivity
import com.example.fontkeyboard.ui.utils.FontKeyboardPreferences
import com.example.fontkeyboard.ui.utils.KeyValues
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.garroren.florisboard.debug.flogError
import dev.garroren.florisboard.ime.core.Preferences
import dev.garroren.florisboard.ime.text.keyboard.TextKeyboardView
import dev.garroren.florisboard.ime.text.layout.LayoutManager
import dev.garroren.florisboard.ime.theme.Theme
import dev.garroren.florisboard.ime.theme.ThemeManager
import dev.garroren.florisboard.res.FlorisRef
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.koin.android.ext.android.inject

/**
 * Shared by the navigation screens and their tabs: the app's and the keyboard's preferences, tap
 * debounce, child tab loading, the enable-keyboard sheet and the theme being customized.
 */
open class BaseFragmentFonts : Fragment() {
    val pref: FontKeyboardPreferences by inject()
    val keyboardPrefs: Preferences = Preferences.default()
    val themeManager: ThemeManager by lazy { ThemeManager.default() }
    var themeToEdit: Theme? = null
    val mainScope = MainScope()
    private var mLastClickTime: Long = 0
    private val clickDelay: Long = 1000

    companion object {
        /**
         * Set by the customize tabs on every edit and cleared once the theme is applied or the
         * changes are dropped; one flag for all instances.
         */
        var isChangesMade = false

        private var currentNativeAdNickName: NativeAd? = null
    }

    /**
     * The ad held before is destroyed when it is replaced or cleared.
     */
    fun setCurrentNativeAdNickName(ad: NativeAd?) {
        currentNativeAdNickName?.destroy()
        currentNativeAdNickName = ad
    }

    /** True only when the billing code has recorded a subscription. */
    fun subscribe(): Boolean = pref.myPreferences.getBoolean(KeyValues.isSubscribed, false)

    /**
     * Debounces taps to one per clickDelay (1000 ms), counted from the last accepted tap.
     */
    fun handleMultipleClick(): Boolean = if (SystemClock.elapsedRealtime() - mLastClickTime < clickDelay) {
        false
    } else {
        mLastClickTime = SystemClock.elapsedRealtime()
        true
    }

    /**
     * Shows fragment in parent's containerFontFrag, replacing the tab shown there.
     */
    fun loadFragmentFont(parent: Fragment, fragment: Fragment, tag: String) {
        parent.childFragmentManager.beginTransaction()
            .replace(R.id.containerFontFrag, fragment, tag)
            .commit()
    }

    fun bottomSheetEk(activity: Activity, message: String) {
        val sheetBinding = ActionBottomsheetEnablekeyboardBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(sheetBinding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        sheetBinding.titleActions.text = message
        sheetBinding.cancelBtnEk.setOnClickListener { dialog.dismiss() }
        sheetBinding.enableKeyboardButtonEk.setOnClickListener {
            startActivity(Intent(activity, EnableKeyboardActivity::class.java))
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Loads the keyboard's current day theme into themeToEdit, shows it on preview and then runs
     * onDone. A theme that fails to load is only logged.
     */
    fun renderKeyboardView(preview: TextKeyboardView, onDone: () -> Unit) {
        themeManager.loadTheme(FlorisRef.from(keyboardPrefs.theme.dayThemeRef)).onSuccess { theme ->
            themeToEdit = theme
            preview.onThemeUpdated(theme)
            onDone()
        }.onFailure {
            flogError { it.toString() }
        }
    }

    /**
     * Shows on preview the keys of the font saved in the keyboard's preferences.
     */
    suspend fun setKeyboardData(preview: TextKeyboardView) {
        val keyboard = LayoutManager().computeKeyboard(
            keyboardPrefs.fonts.fontName,
            keyboardPrefs.keyboard.numberRow
        )
        preview.setComputedKeyboard(keyboard)
    }

    /**
     * Returns true when the fragment handled the back press itself.
     */
    open fun onBackPressed(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancel()
    }
}
