/*
 * Shows the app settings screen built from the pref_app XML resource, with row dividers hidden.
 * While the fragment is resumed it listens for changes to the shared preferences from
 * Preferences.default(). Registering in onResume and removing in onPause keeps the listener
 * attached only while the screen is in the foreground.
 */
package com.example.fontkeyboard.ui.prefs

import android.content.SharedPreferences
import android.os.Bundle

import androidx.preference.PreferenceFragmentCompat

import com.example.fontkeyboard.R

import dev.garroren.florisboard.ime.core.Preferences

class SettingPrefsFragment : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * This is a getter, so Preferences.default() is called again on every access rather than being
     * stored.
     */
    private val prefs get() = Preferences.default()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_app)
    }

    override fun onBindPreferences() {
        setDividerHeight(0)
    }

    override fun onResume() {
        prefs.shared.registerOnSharedPreferenceChangeListener(this)
        super.onResume()
    }

    override fun onPause() {
        prefs.shared.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) { }
}
