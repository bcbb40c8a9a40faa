/*
 * Shows the text passed in the "fontData" extra in an editable field, then focuses the field and
 * opens the keyboard. When the "showAd" extra is true, this waits for the interstitial flow: one
 * callback shows a loading dialog, and the other closes it and either shows the ad first or goes
 * straight to the field. The menu copies or clears the field's text, and both Up and Back finish
 * the activity.
 */
package com.example.fontkeyboard.ui.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.example.fontkeyboard.R
import com.example.fontkeyboard.databinding.ActivitySelectedFontBinding
import com.example.fontkeyboard.ui.ads.InterstitialManager
import com.example.fontkeyboard.ui.dialogs.AdLoadingDialog
import com.example.fontkeyboard.ui.utils.copyText
import com.example.fontkeyboard.ui.utils.showToast
import org.koin.android.ext.android.inject

class SelectedFontActivity : BaseActivity() {
    private val interstitialManager: InterstitialManager by inject()
    /**
     * Lazy, so the binding is inflated on first use, which is the setContentView call in onCreate;
     * internal, so other code in the same module can reach the views.
     */
    internal val selectedFontBinding by lazy {
        ActivitySelectedFontBinding.inflate(layoutInflater)
    }
    private var adLoadingBox: AdLoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(selectedFontBinding.root)
        // Created before the ad request so that the loading callback has a dialog to show; before
        // this line, the ?. calls would skip it.
        adLoadingBox = AdLoadingDialog(this)
        setSupportActionBar(selectedFontBinding.includedToolbar.customToolbar)
        supportActionBar?.title = "Test Fonts"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        selectedFontBinding.typingEt.setText(intent.getStringExtra("fontData"))
        // Defaults to false, so an intent without the extra skips the ad and focuses the field at
        // once.
        if (intent.getBooleanExtra("showAd", false)) {
            interstitialManager.loadInterstitialFonts({ isAdLoaded ->
                if (isAdLoaded) {
                    adLoadingBox?.closeDialog()
                    interstitialManager.showInterstitialFonts(this) {
                        // When the ad loaded, focus and keyboard are requested only from the ad's
                        // completion callback, so they come after the ad and do not appear under
                        // it.
                        selectedFontBinding.typingEt.requestFocus()
                        openKeyboard(selectedFontBinding.typingEt)
                    }
                } else {
                    adLoadingBox?.closeDialog()
                    selectedFontBinding.typingEt.requestFocus()
                    openKeyboard(selectedFontBinding.typingEt)
                }
            }, {
                adLoadingBox?.showDialog()
            })
        } else {
            selectedFontBinding.typingEt.requestFocus()
            openKeyboard(selectedFontBinding.typingEt)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.font_testing_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionCopy -> {
                val textLength = selectedFontBinding.typingEt.text.length
                if (textLength > 0) {
                    copyText(selectedFontBinding.typingEt.text.toString())
                } else {
                    showToast("write text first.")
                }

            }

            R.id.actionDelete -> {
                val textLength = selectedFontBinding.typingEt.text.length
                if (textLength > 0) {
                    selectedFontBinding.typingEt.setText("")
                    showToast("cleared.")
                } else {
                    showToast("write text first.")
                }
            }
        }
        // Handled items are not consumed here; every selection still returns the superclass
        // result.
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through onBackPressed, which here just finishes the activity, so Up and Back
        // behave the same.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        finish()
    }

}
