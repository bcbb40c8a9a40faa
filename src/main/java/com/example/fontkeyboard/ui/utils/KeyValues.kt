/*
 * One global object holding string values for selected colour, theme and background positions,
 * rating, decoration, subscription and purchase flags.
 */
package com.example.fontkeyboard.ui.utils

object KeyValues {
    /**
     * Declared var, so any code can reassign these names at runtime.
     */
    var selectedKeyColorPosition = "fontKeyboardCurrentKeyColor"
    var selectedFontColorPosition = "fontKeyboardCurrentFontColor"
    var selectedKeyBorderColorPosition = "fontKeyboardCurrentKeyBorderColor"
    var selectedThemePosition = "fontKeyboardCurrentTheme"
    var selectedThemePositionNeon = "fontKeyboardCurrentThemeNeon"
    var selectedBgPosition = "fontKeyboardCurrentBg"
    var isFontKeyboardRated = "fontKeyboardRating"
    var decorationKeyValues = "decorationKey"
    var isSubscribed = "subscribed"
    var isInAppPurchased = "inAppPurchased"

}
