/*
 * Holds one non-cancelable loading dialog, built from a layout when the object is constructed, so
 * callers show it and later close it through the same Dialog instance.
 */
package com.example.fontkeyboard.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.example.fontkeyboard.R

class AdLoadingDialog(
    var context: Activity
) {
    private lateinit var dialog: Dialog

    init {
        createLoadingDialog()
    }

    private fun createLoadingDialog() {
        dialog = Dialog(context)
        dialog.setContentView(R.layout.ad_loading_dialog)
        // Back presses and outside taps cannot dismiss it, so only closeDialog hides it.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showDialog() {
        dialog.show()
    }

    fun closeDialog() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
