// Stand-in for the Google Mobile Ads SDK, for builds where that SDK cannot be had. There is no ad
// service behind it: every load ends in its failure callback.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String) {

    override fun toString(): String = "{ Code: $code, Message: $message, Domain: $domain }"
}
