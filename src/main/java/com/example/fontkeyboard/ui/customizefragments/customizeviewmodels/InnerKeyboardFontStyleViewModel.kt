/*
 * Declares an empty ViewModel that holds no state or behavior.
 */
package com.example.fontkeyboard.ui.customizefragments.customizeviewmodels

import androidx.lifecycle.ViewModel

class InnerKeyboardFontStyleViewModel : ViewModel() {

}
