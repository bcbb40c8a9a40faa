/*
 * Wraps kotlin Result creation: each helper runs its lambda immediately and wraps the value or
 * error.
 */
package com.example.fontkeyboard.ui.common

fun <T> resultOk(value: () -> T) = Result.success(value())
fun <T> resultErr(error: () -> Throwable) = Result.failure<T>(error())
fun <T> resultErrStr(error: () -> String) = Result.failure<T>(Exception(error()))
