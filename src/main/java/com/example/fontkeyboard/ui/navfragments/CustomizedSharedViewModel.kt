/*
 * Shares theme-customization state between screens: sendObserverEvent updates one held
 * RequiredDataForTheme and posts it through callbackCustomizeData, while the nullable function
 * fields let one screen hand callbacks to another.
 */
package com.example.fontkeyboard.ui.navfragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CustomizedSharedViewModel : ViewModel() {


    /**
     * The same instance is updated and re-posted on every event, so a value set earlier stays
     * until replaced, and observers always receive this one reference.
     */
    private val requiredDataForTheme = RequiredDataForTheme()
    val callbackCustomizeData = MutableLiveData<RequiredDataForTheme>()
    val keyOpacityObserver = MutableLiveData<Int>()

    var removeBgSelection: (() -> Unit)? = null

    var themeTypeChanged: ((themeType: Int) -> Unit)? = null
    var themeTypeChangedNeon: ((themeType: Int) -> Unit)? = null

    /**
     * An Int model replaces only drawableResId; any other value replaces only subModel.
     * preExecution runs first, on the caller's thread.
     */
    fun sendObserverEvent(model: Any, preExecution: () -> Unit) {
        preExecution()
        if (model is Int) {
            requiredDataForTheme.drawableResId = model
        } else {
            requiredDataForTheme.subModel = model

        }
        // postValue lets this be called from any thread; several posts before the main thread runs
        // may reach observers as one.
        callbackCustomizeData.postValue(requiredDataForTheme)
    }

    data class RequiredDataForTheme(
        var drawableResId: Int? = null,
        var subModel: Any? = null
    )

    data class KeysCustomizeModel(
        var keyColor: String? = null,
        var keyOpacity: Float? = null,
        var keyBorderRadius: String? = null
    )

    data class FontCustomizeModel(
        var keyFontColor: String? = null,
        var fontName: String? = null
    )

    data class BorderCustomizeModel(
        var strokeColor: String? = null,
        var borderOpacity: Float? = null

    )

}
