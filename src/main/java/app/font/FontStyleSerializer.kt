/*
 * Maps Compose FontStyle to and from the strings italic and normal.
 */
package app.font

import androidx.compose.ui.text.font.FontStyle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FontStyleSerializer : KSerializer<FontStyle> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FontStyle", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder) = FontStyle(decodeFontStyle(decoder))

    override fun serialize(encoder: Encoder, value: FontStyle) = encodeFontStyle(encoder, value.value)

    /**
     * Matching ignores case, so ITALIC decodes as italic, and any other text, such as oblique,
     * falls back to normal.
     */
    private fun decodeFontStyle(decoder: Decoder) = when (decoder.decodeString().lowercase()) {
        "italic" -> FontStyle.Italic.value
        else -> FontStyle.Normal.value
    }

    /**
     * The raw Int is wrapped again so it can be compared with the predefined styles; only Italic
     * writes italic, and every other value writes normal.
     */
    private fun encodeFontStyle(encoder: Encoder, fontStyle: Int) = when (FontStyle(fontStyle)) {
        FontStyle.Italic -> encoder.encodeString("italic")
        else -> encoder.encodeString("normal")
    }
}
