package dev.garroren.florisboard.ime.text.layout

import dev.garroren.florisboard.debug.flogError
import dev.garroren.florisboard.ime.text.keyboard.TextKey
import dev.garroren.florisboard.ime.text.keyboard.TextKeyboard
import dev.garroren.florisboard.ime.text.tabbar.FontsTabLayout
import dev.garroren.florisboard.res.AssetManager
import dev.garroren.florisboard.res.FlorisRef

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Reads the keyboard fonts from the assets: ime/text/fonts.json lists the font names in tab
 * order, and ime/text/fonts/<name>.json holds each font's data and its characters, which replace
 * the plain letters and digits.
 */
class LayoutManager {

    private val json = Json { ignoreUnknownKeys = true }

    private val assetManager get() = AssetManager.default()

    /**
     * All fonts in tab order, or null when the font files cannot be read.
     */
    suspend fun getFontsData(): List<FontsTabLayout.TabData>? = runCatching {
        val names = json.decodeFromString(
            ListSerializer(String.serializer()),
            assetManager.loadText(FONTS_INDEX).getOrThrow()
        )
        names.map { name ->
            json.decodeFromString(
                FontsTabLayout.TabData.serializer(),
                assetManager.loadText(fontRef(name)).getOrThrow()
            )
        }
    }.onFailure { flogError { "Fonts not read: $it" } }.getOrNull()

    /**
     * The keys of [fontName]; a font that cannot be read gives the plain characters.
     */
    suspend fun computeKeyboard(fontName: String, numberRow: Boolean): TextKeyboard {
        val font = assetManager.loadText(fontRef(fontName))
            .mapCatching { json.decodeFromString(FontData.serializer(), it) }
            .onFailure { flogError { "Font $fontName not read: $it" } }
            .getOrElse { FontData() }

        fun keys(chars: String) = chars.map { char ->
            TextKey(TextKey.Type.CHARACTER, font.characters[char.toString()] ?: char.toString())
        }

        val rows = mutableListOf<List<TextKey>>()
        if (numberRow) rows.add(keys("1234567890"))
        rows.add(keys("qwertyuiop"))
        rows.add(keys("asdfghjkl"))
        rows.add(keys("zxcvbnm") + TextKey(TextKey.Type.DELETE, "", "⌫"))
        rows.add(
            keys(",") + TextKey(TextKey.Type.SPACE, " ", font.label) + keys(".") +
                TextKey(TextKey.Type.ENTER, "", "⏎")
        )
        return TextKeyboard(rows)
    }

    @Serializable
    private class FontData(
        val label: String = "",
        val characters: Map<String, String> = emptyMap(),
    )

    private fun fontRef(name: String) = FlorisRef.assets("ime/text/fonts/$name.json")

    companion object {
        private val FONTS_INDEX = FlorisRef.assets("ime/text/fonts.json")
    }
}
