/*
 * Holds two nullable callbacks in a ViewModel; each stays null until something assigns it.
 */
package com.example.fontkeyboard.ui.navfragments

import androidx.lifecycle.ViewModel

class SharedBackPressEvents  : ViewModel(){
    var onBackPress: (()->Boolean)?=null
    var unSelectCheckBox: (()->Unit)?=null
}
