package com.example.fontkeyboard

import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager

import androidx.test.core.app.ApplicationProvider

import com.example.fontkeyboard.ui.subscription.localdb.LocalBillingDb

import org.koin.core.context.stopKoin
import org.robolectric.util.ReflectionHelpers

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

/**
 * Undoes what outlives one test's Application: Koin (FontApp starts it again) and the database
 * instance held by LocalBillingDb. Call it from each test class's @After.
 */
fun resetApp() {
    stopKoin()
    ReflectionHelpers.getStaticField<LocalBillingDb?>(LocalBillingDb::class.java, "INSTANCE")?.close()
    ReflectionHelpers.setStaticField(LocalBillingDb::class.java, "INSTANCE", null)
}
