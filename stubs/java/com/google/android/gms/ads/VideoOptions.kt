// Stand-in for the Google Mobile Ads SDK, for builds where that SDK cannot be had. There is no ad
// service behind it: every load ends in its failure callback.
package com.google.android.gms.ads

class VideoOptions private constructor(val startMuted: Boolean) {

    class Builder {
        private var startMuted = true

        fun setStartMuted(startMuted: Boolean): Builder = apply { this.startMuted = startMuted }

        fun build(): VideoOptions = VideoOptions(startMuted)
    }
}
