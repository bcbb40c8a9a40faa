// Stand-in for the Google Mobile Ads SDK, for builds where that SDK cannot be had. There is no ad
// service behind it: every load ends in its failure callback.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    companion object {
        /**
         * Like a real load this answers later on the main looper; with no ad service the answer is
         * always onAdFailedToLoad, so no InterstitialAd is ever made.
         */
        @JvmStatic
        fun load(
            context: Context, adUnitId: String, adRequest: AdRequest,
            loadCallback: InterstitialAdLoadCallback
        ) {
            Handler(Looper.getMainLooper()).post {
                loadCallback.onAdFailedToLoad(LoadAdError.noAdService())
            }
        }
    }
}
