/*
 * Activity and Context helpers for opening links, sharing or copying text, showing toasts,
 * checking the active network's transport, toggling visibility and styling tab dividers. Each
 * builds an intent or calls a system service on its receiver independently, except that shareText
 * and copyText report through showToast.
 */
package com.example.fontkeyboard.ui.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.example.fontkeyboard.R
import com.google.android.material.tabs.TabLayout

fun Activity.privacyPolicy(){
    val privacyPolicy =
        Uri.parse("https://privacy.example/privacy-policy.html")
    val privacyPolicyIntent =
        Intent(Intent.ACTION_VIEW, privacyPolicy)
    // Catches only ActivityNotFoundException, raised when no installed app handles ACTION_VIEW for
    // the link, and shows a toast instead.
    try {
        startActivity(privacyPolicyIntent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            this,
            " unable to find market app",
            Toast.LENGTH_LONG
        ).show()
    }
}
fun  rateUs(context: Context) {
    context.startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID")
        )
    )
}

/**
 * A null message shows nothing.
 */
fun Context.showToast(msg: String?) {
    msg?.let { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
}

fun shareText(text: String, context: Context) {
    try {
        // Empty text opens no chooser and only shows a toast; any exception thrown while starting
        // the chooser is caught and printed.
        if (text.isNotEmpty()) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND

            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            shareIntent.type = "text/plain"
            // createChooser lets the user pick a target app each time rather than going to a
            // default.
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    "Share text to.."
                )
            )
        } else {
            context.showToast("Text not found.")
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}
fun Context.copyText(text: String) {
    // Empty text leaves the clipboard unchanged and only shows a toast.
    if (text.isNotEmpty()) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
        showToast("copied to clipboard.")
    } else showToast("no text found.")
}

 fun Context.shareApp() {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(
        Intent.EXTRA_TEXT,
        "Use this font keyboard with amazing fonts and themes \n and enjoy chat with friends \n https://play.google.com/store/apps/details?id=YOUR_APP_ID"
    )
    intent.type = "text/plain"
    // Starts the send intent directly, without a chooser.
    startActivity(intent)
}
fun Context.isInternetConnected(): Boolean {
    val connectivityManager =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // From API 29 the active network's capabilities are checked: a cellular, Wi-Fi or Ethernet
    // transport counts as connected, while any other transport or no active network gives false.
    // It reports a transport, not whether the internet is actually reachable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val networkCapabilities: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            ) {
                return true
            } else if (networkCapabilities.hasTransport(
                    NetworkCapabilities
                        .TRANSPORT_WIFI
                )
            ) {
                return true
            } else if (networkCapabilities.hasTransport(
                    NetworkCapabilities
                        .TRANSPORT_ETHERNET
                )
            ) {
                return true
            }
        }
    } else {
        // Older versions use the deprecated NetworkInfo.isConnected of the active network; null
        // means there is no active network.
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            return true
        }
    }
    return false
}


fun View.isVisible(isVisible: Boolean){
    // false uses GONE, not INVISIBLE, so the view also gives up its layout space.
    visibility=if (isVisible) View.VISIBLE else View.GONE
}



fun Context.tabItemDivider(tabLayout: TabLayout){

    /*Tab divider*/
    val vg = tabLayout.getChildAt(0) as? LinearLayout
    // TabLayout's first child is the strip holding the tabs; the safe cast makes the function do
    // nothing if it is not a LinearLayout.
    if (vg != null) {
        vg.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val drawable = GradientDrawable()
        drawable.setColor(
            ResourcesCompat.getColor(
                resources,
                R.color.dividerColor,
                theme
            )
        ) // set your color here
        // Size and padding are raw pixels, not dp, so the 2 px divider with 40 px padding looks
        // smaller on denser screens.
        drawable.setSize(2, 2)  //set width and height here
        vg.dividerPadding = 40  //set your padding here
        vg.dividerDrawable = drawable
    }
}
