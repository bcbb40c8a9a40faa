/*
 * Shows a confirmation dialog with delete and cancel buttons and reports the choice as a Boolean
 * through a callback; each call builds a fresh Dialog and rebinds the fields.
 */
package com.example.fontkeyboard.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import com.example.fontkeyboard.R

class DeleteAllDialog(var context : Context) {

    private lateinit var dialog: Dialog
    private lateinit var deleteBtn: TextView
    private lateinit var cancelBtn: TextView

    fun createAndShowDeleteAllDialog(action: (Boolean) -> Unit) {
        dialog = Dialog(context)
        dialog.setContentView(R.layout.delete_fav_dialog)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        deleteBtn = dialog.findViewById(R.id.deletBtnTv)
        cancelBtn = dialog.findViewById(R.id.cancelBtnTv)

        // Each button runs the callback before dismissing; dismissing by back press or outside
        // tap, allowed by setCancelable(true), invokes no callback, so action may never run.
        cancelBtn.setOnClickListener {
            action(false)
            dialog.dismiss()
        }

        deleteBtn.setOnClickListener {
            action(true)
            dialog.dismiss()
        }

        dialog.show()
    }
}
