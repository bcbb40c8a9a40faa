// Stand-in for the Google Mobile Ads SDK, for builds where that SDK cannot be had. There is no ad
// service behind it: every load ends in its failure callback.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}
