package com.example.fontkeyboard.ui.activities

import android.os.Bundle
import com.example.fontkeyboard.ui.prefs.SettingPrefsFragment

/**
 * Shows the keyboard's preferences; the fragment is added only once, so it survives recreation.
 */
class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SettingPrefsFragment())
                .commit()
        }
    }
}
