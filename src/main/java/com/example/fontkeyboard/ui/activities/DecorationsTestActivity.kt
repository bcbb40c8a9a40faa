/*
 * Shows an editable decoration template passed in the intent under KeyValues.decorationKeyValues,
 * and selects its "<font>" or "<text>" placeholder so the user can type over it. When the "showAd"
 * extra is true, an interstitial loads behind a loading dialog, and the keyboard opens only after
 * that flow reports back; otherwise the keyboard opens straight away. Toolbar menu actions then
 * clear, favourite or copy the edited text, and each refuses text that is empty or still holds a
 * placeholder. Back and up navigation both just finish the activity.
 */
package com.example.fontkeyboard.ui.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.example.fontkeyboard.R
import com.example.fontkeyboard.databinding.ActivityDecorationsTestBinding
import com.example.fontkeyboard.ui.ads.InterstitialManager
import com.example.fontkeyboard.ui.dialogs.AdLoadingDialog
import com.example.fontkeyboard.ui.favdb.FavouriteModel
import com.example.fontkeyboard.ui.fontuifragments.viewmodels.DecorationViewModel
import com.example.fontkeyboard.ui.utils.KeyValues
import com.example.fontkeyboard.ui.utils.copyText
import com.example.fontkeyboard.ui.utils.showToast
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DecorationsTestActivity : BaseActivity() {
    /**
     * Created in onCreate before the ad load starts, so the callbacks below find it set.
     */
    private var adLoadingBox: AdLoadingDialog? = null
    private val interstitialManager: InterstitialManager by inject()
    private val decorationViewModel: DecorationViewModel by viewModel()
    /**
     * Inflated lazily on first access; onCreate touches it first through setContentView, so the
     * views exist before any menu action reads them.
     */
    internal val decorationTestBinding by lazy { ActivityDecorationsTestBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(decorationTestBinding.root)
        adLoadingBox = AdLoadingDialog(this)
        val textFromFont =
            intent.getStringExtra(KeyValues.decorationKeyValues) ?:""
        with(decorationTestBinding) {
            setSupportActionBar(includedToolbar.customToolbar)
            supportActionBar?.title = "Decorations"
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            typingEt.setText(textFromFont)
            // Select the "<font>" or "<text>" placeholder so typing replaces it
            val startCursor = textFromFont.indexOf("<font>").takeIf { it >= 0 } ?: textFromFont.indexOf("<text>")
            // Example: for "ab<font>cd", startCursor is 2 and the first ">" from there is at 7, so
            // the selection spans 2 until 8, exactly "<font>".
            val endCursor = textFromFont.indexOf(">", startCursor, true)
            // Guards the -1 case: the search above then effectively starts at the beginning of the
            // text and may still find a ">", which must not be selected.
            if (startCursor >= 0 && endCursor > 0)
                decorationTestBinding.typingEt.setSelection(startCursor, endCursor + 1)


            if (intent.getBooleanExtra("showAd", false)) {
                // The first callback receives whether the ad loaded; the second shows the loading
                // dialog.
                interstitialManager.loadInterstitialGenerateNickName({
                    if (it) {
                        adLoadingBox?.closeDialog()
                        // Focus and keyboard wait inside the callback passed to
                        // showInterstitialGenerateNickName, so they happen only when that call
                        // reports back.
                        interstitialManager.showInterstitialGenerateNickName(this@DecorationsTestActivity) {
                            decorationTestBinding.typingEt.requestFocus()
                            openKeyboard(decorationTestBinding.typingEt)
                        }
                    } else {
                        // On a failed load the dialog closes and the field is focused at once.
                        adLoadingBox?.closeDialog()
                        decorationTestBinding.typingEt.requestFocus()
                        openKeyboard(decorationTestBinding.typingEt)
                    }

                }, {
                    adLoadingBox?.showDialog()
                })
            }else{
                decorationTestBinding.typingEt.requestFocus()
                openKeyboard(decorationTestBinding.typingEt)
            }




        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_font_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        with(decorationTestBinding) {
            when (item.itemId) {
                R.id.actionDelete -> {
                    // Each action runs only when handleMultipleClick returns true.
                    if (handleMultipleClick()) {
                        // Empty text, or text still containing "<font>" or "<text>", counts as unchanged.
                        // Delete, favourite and copy all refuse it with the same toast.
                        typingEt.text?.let { text ->
                            if (text.isNotEmpty() && !text.contains("<font>") && !text.contains("<text>")
                            ) {

                                text.clear()
                            } else {
                                this@DecorationsTestActivity.showToast("no changes made in decoration")
                            }
                        }
                    }

                }
                R.id.actionFavourite -> {
                    if (handleMultipleClick()) {
                        typingEt.text?.let { text ->
                            if (text.isNotEmpty() && !text.contains("<font>") && !text.contains("<text>")
                            ) {

                                // The callback's flag picks the toast: true means the text was
                                // added, false means it was already a favourite.
                                decorationViewModel.addDecorationToFav(
                                    FavouriteModel(
                                        null,
                                        text.toString()
                                    )
                                ) {
                                    // Posted to the UI thread so the toast runs on the main
                                    // thread, whichever thread invokes the callback.
                                    runOnUiThread {
                                        if (it) {
                                            this@DecorationsTestActivity.showToast("added to favourites")
                                        } else {
                                            this@DecorationsTestActivity.showToast("item is already in favourites")
                                        }
                                    }
                                }

                            } else {
                                this@DecorationsTestActivity.showToast("no changes made in decoration")

                            }
                        }
                    }
                }
                R.id.actionCopy -> {
                    if (handleMultipleClick()) {
                        typingEt.text?.let { text ->
                            if (text.isNotEmpty() && !text.contains("<font>") && !text.contains("<text>")
                            ) {
                                // Copies the field's current content, the same text that passed
                                // the check above.
                                this@DecorationsTestActivity.copyText(typingEt.text.toString())
                            } else {
                                this@DecorationsTestActivity.showToast("no changes made in decoration")
                            }
                        }
                    }

                }
            }
        }
        // Falls through to the superclass for every item, whether handled or not.
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Delegates to onBackPressed, which here only finishes the activity.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        finish()
    }
}
