package com.example.fontkeyboard.ui.activities

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import com.example.fontkeyboard.databinding.ActivityEnableKeyboardBinding
import com.example.fontkeyboard.ui.utils.showToast
import dev.garroren.florisboard.util.checkIfImeIsEnabled
import dev.garroren.florisboard.util.checkIfImeIsSelected

/**
 * Guides the user through the step they are at: enable the keyboard in the system settings, then
 * select it in the input-method picker. Once both are done it says so and closes.
 */
class EnableKeyboardActivity : BaseActivity() {
    internal val enableKeyboardBinding by lazy { ActivityEnableKeyboardBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(enableKeyboardBinding.root)
        enableKeyboardBinding.enableKeyboardBtn.setOnClickListener {
            if (!checkIfImeIsEnabled(this)) {
                startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
            } else if (!checkIfImeIsSelected(this)) {
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
            } else {
                showStep()
            }
        }
    }

    /**
     * The states are read again whenever the user comes back from the settings screen.
     */
    override fun onResume() {
        super.onResume()
        showStep()
    }

    /**
     * The picker is a dialog over this screen, so returning from it only brings the focus back.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) showStep()
    }

    private fun showStep() {
        with(enableKeyboardBinding) {
            if (!checkIfImeIsEnabled(this@EnableKeyboardActivity)) {
                settingUp.text = "Step 1: enable the FontsApp Keyboard"
                enableKeyboardBtn.text = "Enable keyboard"
            } else if (!checkIfImeIsSelected(this@EnableKeyboardActivity)) {
                settingUp.text = "Step 2: select the FontsApp Keyboard"
                enableKeyboardBtn.text = "Select keyboard"
            } else if (!isFinishing) {
                showToast("The FontsApp Keyboard is enabled and selected.")
                finish()
            }
        }
    }
}
