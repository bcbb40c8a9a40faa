// Stand-in for the Google Mobile Ads SDK, for builds where that SDK cannot be had. There is no ad
// service behind it: every load ends in its failure callback.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(private val adListener: AdListener?) {

    /**
     * Like a real load this answers later on the main looper; with no ad service the answer is
     * always the listener's failure callback.
     */
    fun loadAd(adRequest: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            adListener?.onAdFailedToLoad(LoadAdError.noAdService())
        }
    }

    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null

        fun forNativeAd(onNativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener): Builder = this

        fun withAdListener(listener: AdListener): Builder = apply { adListener = listener }

        fun withNativeAdOptions(options: NativeAdOptions): Builder = this

        fun build(): AdLoader = AdLoader(adListener)
    }
}
