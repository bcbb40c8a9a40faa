/*
 * Builds the fixed list of keyboard backgrounds: thirty unlocked entries named keyboardbg1 through
 * keyboardbg30.
 */
package com.example.fontkeyboard.ui.datasource

import com.example.fontkeyboard.ui.customizefragments.customizeviewmodels.CustomizeBgViewModel.BgModel

import java.util.ArrayList

fun keyboardBackgroundsList():List<BgModel>{
    val backgroundList=ArrayList<BgModel>()
        // The range is inclusive, so i runs from 1 to 30.
        for (i in 1..30)
            backgroundList.add(generateBgModel(i.toString()))
    return backgroundList
}

fun generateBgModel(
        bgName:String,
        isLocked:Boolean=false,
): BgModel =
        BgModel(System.currentTimeMillis(),"keyboardbg$bgName",isLocked = isLocked)
