package com.example.fontkeyboard.ui.activities

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.example.fontkeyboard.R
import com.example.fontkeyboard.ui.navfragments.BaseFragmentFonts
import com.example.fontkeyboard.ui.utils.FontKeyboardPreferences
import com.example.fontkeyboard.ui.utils.KeyValues
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import org.koin.android.ext.android.inject

/**
 * Shared by the app's activities: premium checks, the held native ad, tap debounce and back
 * presses routed to the shown BaseFragmentFonts.
 */
open class BaseActivity : AppCompatActivity() {
    private val fontPrefs: FontKeyboardPreferences by inject()
    private var mLastClickTime: Long = 0
    private val clickDelay: Long = 1000

    companion object {
        /**
         * Held in the companion, so it outlives one activity instance until it is cleared.
         */
        private var currentNativeAd: NativeAd? = null
    }

    fun getCurrentNativeAd(): NativeAd? = currentNativeAd

    /**
     * The ad held before is destroyed when it is replaced or cleared.
     */
    fun setCurrentNativeAd(ad: NativeAd?) {
        currentNativeAd?.destroy()
        currentNativeAd = ad
    }

    /** True only when the billing code has recorded a subscription. */
    fun subscribe(): Boolean = fontPrefs.myPreferences.getBoolean(KeyValues.isSubscribed, false)

    /** True only when the billing code has recorded an in-app purchase. */
    fun inApp(): Boolean = fontPrefs.myPreferences.getBoolean(KeyValues.isInAppPurchased, false)

    /**
     * Debounces taps to one per clickDelay (1000 ms), counted from the last accepted tap.
     */
    fun handleMultipleClick(): Boolean = if (SystemClock.elapsedRealtime() - mLastClickTime < clickDelay) {
        false
    } else {
        mLastClickTime = SystemClock.elapsedRealtime()
        true
    }

    fun openKeyboard(editText: EditText) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The fragment shown in the navigation host gets the press first; it is consumed when that
     * fragment is a BaseFragmentFonts whose onBackPressed returns true.
     */
    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        val shownFragment = navHostFragment?.childFragmentManager?.primaryNavigationFragment
        if ((shownFragment as? BaseFragmentFonts)?.onBackPressed() == true) return
        super.onBackPressed()
    }

    /**
     * Keeps a loaded native ad as the current one when keepAsCurrent is set, and shows it in
     * adContainer. An ad that arrives after the activity is gone is destroyed unshown.
     */
    inner class RefreshAdListener(
        private val activity: Activity,
        private val context: Context,
        private val keepAsCurrent: Boolean,
        private val adContainer: FrameLayout
    ) : NativeAd.OnNativeAdLoadedListener {
        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            if (activity.isDestroyed || activity.isFinishing) {
                nativeAd.destroy()
                return
            }
            if (keepAsCurrent) setCurrentNativeAd(nativeAd)
            val adView = NativeAdView(context)
            val headline = TextView(context)
            headline.text = nativeAd.headline
            adView.addView(headline)
            adView.headlineView = headline
            adView.setNativeAd(nativeAd)
            adContainer.removeAllViews()
            adContainer.addView(adView)
        }
    }
}
