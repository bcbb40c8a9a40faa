package dev.garroren.florisboard.ime.core

import android.inputmethodservice.InputMethodService
import android.os.Build
import android.view.inputmethod.EditorInfo

/**
 * The editor the keyboard types into: the service's current input connection, taken anew for
 * each edit. With no editor attached every edit does nothing.
 */
class EditorInstance(private val ims: InputMethodService) {

    fun commitText(text: String) {
        ims.currentInputConnection?.commitText(text, 1)
    }

    /**
     * Deletes the selection, or else the one character (code point) before the cursor.
     */
    fun deleteBackwards() {
        val ic = ims.currentInputConnection ?: return
        if (ic.getSelectedText(0).isNullOrEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ic.deleteSurroundingTextInCodePoints(1, 0)
            } else {
                val before = ic.getTextBeforeCursor(2, 0) ?: ""
                val pair = before.length == 2 && Character.isSurrogatePair(before[0], before[1])
                ic.deleteSurroundingText(if (pair) 2 else 1, 0)
            }
        } else {
            ic.commitText("", 1)
        }
    }

    /**
     * Performs the editor's action (go, search, send, …) if it asks for one, else types a new line.
     */
    fun performEnter() {
        val ic = ims.currentInputConnection ?: return
        val options = ims.currentInputEditorInfo?.imeOptions ?: 0
        val action = options and EditorInfo.IME_MASK_ACTION
        val noAction = options and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0 ||
            action == EditorInfo.IME_ACTION_NONE || action == EditorInfo.IME_ACTION_UNSPECIFIED
        if (noAction) ic.commitText("\n", 1) else ic.performEditorAction(action)
    }
}
