// Stand-in for the Google Mobile Ads SDK, for builds where that SDK cannot be had. There is no ad
// service behind it: every load ends in its failure callback.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class NativeAdView(context: Context) : FrameLayout(context) {
    var headlineView: View? = null

    /** No ad is ever loaded here, so there is nothing to register for clicks and impressions. */
    fun setNativeAd(nativeAd: NativeAd) {}
}
