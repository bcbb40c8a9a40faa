// Stand-in for the Google Mobile Ads SDK, for builds where that SDK cannot be had. There is no ad
// service behind it: every load ends in its failure callback.
package com.google.android.gms.ads

class VideoOptions private constructor() {

    class Builder {
        fun setStartMuted(startMuted: Boolean): Builder = this

        fun build(): VideoOptions = VideoOptions()
    }
}
