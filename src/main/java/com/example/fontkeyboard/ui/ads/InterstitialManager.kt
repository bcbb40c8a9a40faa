/*
 * Keeps at most one preloaded interstitial ad for each of six screens or actions, each in its own
 * nullable slot, and shows it on request. Each load method reads its ad unit ID from string
 * resources and requests an ad only when its slot is empty. It stores a loaded ad in the slot and
 * reports the outcome through the optional loaded callback. Each show method attaches a
 * full-screen callback that empties the slot when the ad is dismissed or fails to show, then shows
 * the ad. A show call made before its load has succeeded does nothing and never calls onDismissAd,
 * so a caller that waits on that callback must load first.
 */
package com.example.fontkeyboard.ui.ads

import android.app.Activity
import android.app.Application
import com.example.fontkeyboard.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import timber.log.Timber

/**
 * The Application context is used only to load ads and read ad unit IDs. Showing needs an
 * Activity, which each show method takes as a parameter.
 */
class InterstitialManager(var context: Application) {

    /**
     * Each slot is null until its ad loads. It is cleared again after that ad is dismissed or fails
     * to show, so it holds at most one ad ready to show.
     */
    var mInterstitialAdSplash: InterstitialAd? = null
    var mInterstitialSettings: InterstitialAd? = null
    var mInterstitialAdGenerateNickName: InterstitialAd? = null
    var mInterstitialNavAndTab: InterstitialAd? = null
    var mInterstitialThemes: InterstitialAd? = null
    /**
     * Each of the six slots is read and written by exactly one load method and one show method,
     * and no slot's methods touch another slot.
     */
    var mInterstitialFonts: InterstitialAd? = null

    /**
     * showLoader runs synchronously, and only when a request is about to be made. loaded is called
     * later from the SDK callback with true or false. If the slot already holds an ad, showLoader
     * is skipped and loaded(true) fires before this call returns, so callers must be ready for
     * either timing.
     */
    fun loadInterstitialSplash(loaded: ((Boolean) -> Unit)? = null,showLoader: () -> Unit) {
        // The slot stays null until the SDK reports a result, so a call made while a request is
        // still in flight also starts a request.
        if (mInterstitialAdSplash == null) {
            showLoader.invoke()
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context, context.getString(R.string.splash_interstitial), adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.d("ad failed")
                        // A failed load leaves the slot empty, so the next load call tries again
                        // instead of reporting an ad as ready.
                        mInterstitialAdSplash = null
                        loaded?.invoke(false)
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // The ad is stored before loaded is invoked, so a show call made from
                        // inside that callback already finds it.
                        mInterstitialAdSplash = interstitialAd
                        loaded?.invoke(true)
                        Timber.d("trans Loaded")
                    }

                }
            )
        } else {
            // Because an ad is already cached, success is reported without a new request and
            // without showLoader.
            loaded?.invoke(true)
        }
    }

    /**
     * Follows the same flow as loadInterstitialSplash, using the settings ad unit and
     * mInterstitialSettings.
     */
    fun loadInterstitialSettings(loaded: ((Boolean) -> Unit)? = null, showLoader: () -> Unit) {
        if (mInterstitialSettings == null) {
            showLoader.invoke()
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context, context.getString(R.string.settings_interstitial), adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.d("ad failed")
                        mInterstitialSettings = null
                        loaded?.invoke(false)
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialSettings = interstitialAd
                        loaded?.invoke(true)

                        Timber.d("trans Loaded")
                    }

                }
            )
        } else {
            loaded?.invoke(true)
        }
    }

    /**
     * Follows the same flow as loadInterstitialSplash, using the generate-nickname ad unit and
     * mInterstitialAdGenerateNickName.
     */
    fun loadInterstitialGenerateNickName(loaded: ((Boolean) -> Unit)? = null, showLoader: () -> Unit) {
        if (mInterstitialAdGenerateNickName == null) {
            showLoader.invoke()
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context, context.getString(R.string.generateNickname_interstitial), adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.d("ad failed")
                        mInterstitialAdGenerateNickName = null
                        loaded?.invoke(false)
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAdGenerateNickName = interstitialAd
                        loaded?.invoke(true)

                        Timber.d("trans Loaded")
                    }

                }
            )
        } else {
            loaded?.invoke(true)
        }
    }

    /**
     * Follows the same flow as loadInterstitialSplash, using the tabs-click ad unit. Its slot is
     * the one emptied by showNavTabInterstitial.
     */
    fun loadInterstitialTabAndNavClick(loaded: ((Boolean) -> Unit)? = null, showLoader: () -> Unit) {
        if (mInterstitialNavAndTab == null) {
            showLoader.invoke()
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context, context.getString(R.string.tabsClick_interstitial), adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.d("ad failed")
                        mInterstitialNavAndTab = null
                        loaded?.invoke(false)
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialNavAndTab = interstitialAd
                        loaded?.invoke(true)
                    }

                }
            )
        } else {
            loaded?.invoke(true)
        }
    }

    /**
     * Follows the same flow as loadInterstitialSplash, using the themes ad unit and
     * mInterstitialThemes.
     */
    fun loadInterstitialThemes(loaded: ((Boolean) -> Unit)? = null, showLoader: () -> Unit) {
        if (mInterstitialThemes == null) {
            showLoader.invoke()
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context, context.getString(R.string.themes_interstitial), adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.d("ad failed")
                        mInterstitialThemes = null
                        loaded?.invoke(false)
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialThemes = interstitialAd
                        loaded?.invoke(true)
                    }

                }
            )
        } else {
            loaded?.invoke(true)
        }
    }

    /**
     * Follows the same flow as loadInterstitialSplash, using the fonts ad unit and
     * mInterstitialFonts.
     */
    fun loadInterstitialFonts(loaded: ((Boolean) -> Unit)? = null, showLoader: () -> Unit) {
        if (mInterstitialFonts == null) {
            showLoader.invoke()
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context, context.getString(R.string.fonts_interstitial), adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.d("ad failed")
                        mInterstitialFonts = null
                        loaded?.invoke(false)
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialFonts = interstitialAd
                        loaded?.invoke(true)
                    }

                }
            )
        } else {
            loaded?.invoke(true)
        }
    }


    /**
     * The callback is attached before show, so both dismissal and a show failure reach it. With an
     * empty slot the method returns without showing anything or calling onDismissAd.
     */
    fun showInterstitialSplash(activity: Activity, onDismissAd: (() -> Unit)? = null) {
        if (mInterstitialAdSplash != null) {
            mInterstitialAdSplash?.apply {
                // Assigning here replaces any callback left on this ad object by an earlier show
                // call.
                fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // An interstitial can be shown only once. Clearing the slot makes the next
                        // load fetch a fresh ad instead of reporting the spent one as ready; an ad
                        // that fails to show is dropped the same way and the caller goes on.
                        mInterstitialAdSplash = null
                        // onDismissAd runs after the slot is cleared, so calling
                        // loadInterstitialSplash from inside it starts a fresh request.
                        onDismissAd?.invoke()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) =
                        onAdDismissedFullScreenContent()

                }
            }
            // The ?. repeats the null check because a mutable class property gets no smart cast
            // after the if.
            mInterstitialAdSplash?.show(activity)
        }
    }

    /**
     * Follows the same show flow as showInterstitialSplash, clearing mInterstitialSettings on
     * dismissal or show failure before calling onDismissAd.
     */
    fun showInterstitialSettings(activity: Activity, onDismissAd: (() -> Unit)? = null) {
        if (mInterstitialSettings != null) {
            mInterstitialSettings?.apply {
                fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        mInterstitialSettings = null
                        onDismissAd?.invoke()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) =
                        onAdDismissedFullScreenContent()

                }
            }
            mInterstitialSettings?.show(activity)
        }
    }

    /**
     * Follows the same show flow as showInterstitialSplash, clearing
     * mInterstitialAdGenerateNickName on dismissal or show failure before calling onDismissAd.
     */
    fun showInterstitialGenerateNickName(activity: Activity, onDismissAd: (() -> Unit)? = null) {
        if (mInterstitialAdGenerateNickName != null) {
            mInterstitialAdGenerateNickName?.apply {
                fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        mInterstitialAdGenerateNickName = null
                        onDismissAd?.invoke()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) =
                        onAdDismissedFullScreenContent()

                }
            }
            mInterstitialAdGenerateNickName?.show(activity)
        }
    }

    /**
     * Shows the ad loaded by loadInterstitialTabAndNavClick. It clears mInterstitialNavAndTab on
     * dismissal or show failure, so the next tab or navigation load fetches a new ad.
     */
    fun showNavTabInterstitial(activity: Activity, onDismissAd: (() -> Unit)? = null) {
        if (mInterstitialNavAndTab != null) {
            mInterstitialNavAndTab?.apply {
                fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        mInterstitialNavAndTab = null
                        onDismissAd?.invoke()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) =
                        onAdDismissedFullScreenContent()

                }
            }
            mInterstitialNavAndTab?.show(activity)
        }
    }

    /**
     * Follows the same show flow as showInterstitialSplash, clearing mInterstitialThemes on
     * dismissal or show failure before calling onDismissAd.
     */
    fun showInterstitialThemes(activity: Activity, onDismissAd: (() -> Unit)? = null) {
        if (mInterstitialThemes != null) {
            mInterstitialThemes?.apply {
                fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        mInterstitialThemes = null
                        onDismissAd?.invoke()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) =
                        onAdDismissedFullScreenContent()

                }
            }
            mInterstitialThemes?.show(activity)
        }
    }

    /**
     * Follows the same show flow as showInterstitialSplash, clearing mInterstitialFonts on
     * dismissal or show failure before calling onDismissAd.
     */
    fun showInterstitialFonts(activity: Activity, onDismissAd: (() -> Unit)? = null) {
        if (mInterstitialFonts != null) {
            mInterstitialFonts?.apply {
                fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        mInterstitialFonts = null
                        onDismissAd?.invoke()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) =
                        onAdDismissedFullScreenContent()

                }
            }
            // Nothing after show waits for the ad, so the caller regains control at once. Any
            // follow-up belongs in onDismissAd.
            mInterstitialFonts?.show(activity)
        }
    }

}
