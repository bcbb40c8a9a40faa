package dev.garroren.florisboard.ime.theme

import dev.garroren.florisboard.debug.flogError

import kotlinx.serialization.Serializable

/**
 * A keyboard theme: attribute groups ("window", "key", "keyboard") of named values.
 */
@Serializable
class Theme(
    val name: String,
    var attributes: Map<String, Map<String, ThemeValue>>,
) {
    /**
     * The value of [attr]; a missing one is logged under [requester] and reads as empty text.
     */
    fun getAttr(attr: Attr, requester: String): ThemeValue =
        attributes[attr.group]?.get(attr.key) ?: ThemeValue.Other("").also {
            flogError { "$requester: theme $name has no ${attr.group}.${attr.key}" }
        }

    enum class Attr(val group: String, val key: String) {
        WINDOW_COLOR_PRIMARY("window", "colorPrimary"),
        WINDOW_TEXT_COLOR("window", "textColor"),
        KEY_BACKGROUND("key", "background"),
        KEY_CORNER_RADIUS("key", "cornerRadius"),
        KEY_ELEVATION("key", "elevation"),
        KEY_STROKE_COLOR("key", "strokeColor"),
        KEYBOARD_BACKGROUND("keyboard", "background"),
        KEYBOARD_DRAWABLE_IMAGE_NAME("keyboard", "drawableImageName"),
    }
}
