package com.example.fontkeyboard

import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager

import androidx.test.core.app.ApplicationProvider

import org.robolectric.Shadows.shadowOf

/** Sets the system's view of this app's keyboard: enabled in the input-method list, and default. */
fun setKeyboardState(enabled: Boolean, selected: Boolean) {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val id = "${context.packageName}/dev.garroren.florisboard.ime.core.FlorisBoard"
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    shadowOf(imm).setEnabledInputMethodInfoList(
        if (enabled) listOf(InputMethodInfo(context.packageName, "dev.garroren.florisboard.ime.core.FlorisBoard", "Fonts", null))
        else emptyList()
    )
    Settings.Secure.putString(
        context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD,
        if (selected) id else "com.other.keyboard/.Ime"
    )
}
