// Stand-in for the Google Mobile Ads SDK, for builds where that SDK cannot be had. There is no ad
// service behind it: every load ends in its failure callback.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.VideoOptions

class NativeAdOptions private constructor() {

    class Builder {
        fun setVideoOptions(videoOptions: VideoOptions): Builder = this

        fun build(): NativeAdOptions = NativeAdOptions()
    }
}
