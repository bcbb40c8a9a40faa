package dev.garroren.florisboard.ime.text.keyboard

/**
 * The keys of one font, row by row from the top.
 */
class TextKeyboard(val rows: List<List<TextKey>>)

/**
 * A key: [text] is what a tap types (for CHARACTER and SPACE), [label] what the key shows.
 */
data class TextKey(val type: Type, val text: String, val label: String = text) {
    enum class Type { CHARACTER, SPACE, DELETE, ENTER }
}
