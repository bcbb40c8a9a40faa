// Stand-in for the Google Mobile Ads SDK, for builds where that SDK cannot be had. There is no ad
// service behind it: every load ends in its failure callback.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.VideoOptions

class NativeAdOptions private constructor(val videoOptions: VideoOptions?) {

    class Builder {
        private var videoOptions: VideoOptions? = null

        fun setVideoOptions(videoOptions: VideoOptions): Builder = apply { this.videoOptions = videoOptions }

        fun build(): NativeAdOptions = NativeAdOptions(videoOptions)
    }
}
