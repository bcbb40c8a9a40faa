package dev.garroren.florisboard.util

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodManager

/**
 * True when one of this app's input methods is among the ones the user enabled in the system.
 */
fun checkIfImeIsEnabled(context: Context): Boolean {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imm.enabledInputMethodList.any { it.packageName == context.packageName }
}

/**
 * True when the system's default input method is one of this app's.
 */
fun checkIfImeIsSelected(context: Context): Boolean {
    val defaultIme = Settings.Secure.getString(
        context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD
    ) ?: return false
    return ComponentName.unflattenFromString(defaultIme)?.packageName == context.packageName
}
