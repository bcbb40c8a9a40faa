// Stand-in for the Google Mobile Ads SDK, for builds where that SDK cannot be had. There is no ad
// service behind it: every load ends in its failure callback.
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {

    internal companion object {
        /** The answer to every load: no ad could be fetched. */
        fun noAdService() = LoadAdError(3, "No ad service available.", "com.google.android.gms.ads")
    }
}
