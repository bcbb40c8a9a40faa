package dev.garroren.florisboard.util

import android.content.Context
import android.os.Build

import kotlin.math.roundToInt

fun isAndroidOreo(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

/**
 * The id of the drawable named [name], or 0 when there is none.
 */
fun Context.getId(name: String): Int = resources.getIdentifier(name, "drawable", packageName)

fun Float.roundOffDecimal(): Float = roundToInt().toFloat()
