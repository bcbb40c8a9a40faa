/*
 * Gives access to the private "fontKeyboard" preferences, fetched anew on each read of
 * myPreferences.
 */
package com.example.fontkeyboard.ui.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class FontKeyboardPreferences(var context: Application) {
    val myPreferences: SharedPreferences
        get() = context.getSharedPreferences("fontKeyboard", Context.MODE_PRIVATE)

    /**
     * Applies all the block's edits in one apply() call, which writes to disk asynchronously.
     */
    fun SharedPreferences.editPrefs(editor:(SharedPreferences.Editor)->Unit){
        with(edit()){
            editor(this)
            apply()
        }
    }
}
