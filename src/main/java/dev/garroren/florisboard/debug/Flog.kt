/*
 * Writes error messages to the Android log under one shared tag.
 */
package dev.garroren.florisboard.debug

import android.util.Log

private const val TAG = "FontKeyboard"

fun flogError(message: () -> String) {
    Log.e(TAG, message())
}
