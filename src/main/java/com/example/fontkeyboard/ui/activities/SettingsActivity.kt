package com.example.fontkeyboard.ui.activities

import android.os.Bundle
import com.example.fontkeyboard.ui.ads.InterstitialManager
import com.example.fontkeyboard.ui.dialogs.AdLoadingDialog
import com.example.fontkeyboard.ui.prefs.SettingPrefsFragment
import org.koin.android.ext.android.inject

/**
 * Shows the keyboard's preferences; the fragment is added only once, so it survives recreation.
 * On opening, the settings interstitial is loaded behind the loading dialog and shown when it
 * loads; the preferences work either way.
 */
class SettingsActivity : BaseActivity() {
    private val interstitialManager: InterstitialManager by inject()
    private var adLoadingBox: AdLoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SettingPrefsFragment())
                .commit()
        }
        adLoadingBox = AdLoadingDialog(this)
        interstitialManager.loadInterstitialSettings({ isAdLoaded ->
            adLoadingBox?.closeDialog()
            if (isAdLoaded) interstitialManager.showInterstitialSettings(this)
        }, {
            adLoadingBox?.showDialog()
        })
    }
}
