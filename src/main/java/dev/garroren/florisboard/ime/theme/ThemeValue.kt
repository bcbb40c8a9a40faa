package dev.garroren.florisboard.ime.theme

import android.graphics.Color

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * One value of a theme attribute, stored as text: "#RRGGBB" or "#AARRGGBB" is a colour, any
 * other text (a size, a drawable name) is kept as it is.
 */
@Serializable(with = ThemeValue.Serializer::class)
sealed class ThemeValue {

    data class SolidColor(val color: Int) : ThemeValue() {
        override fun toString(): String = "#%08X".format(color)
    }

    data class Other(val text: String) : ThemeValue() {
        override fun toString(): String = text
    }

    /** A value that is no colour reads as transparent. */
    fun toSolidColor(): SolidColor = this as? SolidColor ?: SolidColor(Color.TRANSPARENT)

    object Serializer : KSerializer<ThemeValue> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("ThemeValue", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: ThemeValue) =
            encoder.encodeString(value.toString())

        override fun deserialize(decoder: Decoder): ThemeValue = fromString(decoder.decodeString())
    }

    companion object {
        fun fromString(text: String): ThemeValue {
            val hex = text.removePrefix("#")
            if (text.startsWith("#") && (hex.length == 6 || hex.length == 8)) {
                hex.toLongOrNull(16)?.let {
                    return SolidColor((if (hex.length == 6) it or 0xFF000000 else it).toInt())
                }
            }
            return Other(text)
        }
    }
}
