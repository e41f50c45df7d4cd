/*
 * Reads and writes Compose FontWeight either as a name such as bold or as w followed by the
 * numeric weight. The nine standard weights use their names in both directions, and all other
 * weights round-trip through the w form.
 */
package app.font

import androidx.compose.ui.text.font.FontWeight
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FontWeightSerializer : KSerializer<FontWeight> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FontWeight", PrimitiveKind.STRING)

    /**
     * Names match case-insensitively. Any other input has every w removed and is parsed as an
     * integer, so W350 gives weight 350, and unparsable text falls back to normal (400). A number
     * outside 1..1000 makes the FontWeight constructor throw.
     */
    override fun deserialize(decoder: Decoder) = when (val input = decoder.decodeString().lowercase()) {
        "thin" -> FontWeight.Thin
        "extralight" -> FontWeight.ExtraLight
        "light" -> FontWeight.Light
        "normal" -> FontWeight.Normal
        "medium" -> FontWeight.Medium
        "semibold" -> FontWeight.SemiBold
        "bold" -> FontWeight.Bold
        "extrabold" -> FontWeight.ExtraBold
        "black" -> FontWeight.Black
        else -> FontWeight(input.replace("w", "").toIntOrNull() ?: FontWeight.Normal.weight)
    }

    override fun serialize(encoder: Encoder, value: FontWeight) = encodeFontWeight(encoder, value)

    /**
     * Matching uses FontWeight equality, so FontWeight(700) is written as bold and not as w700.
     */
    private fun encodeFontWeight(encoder: Encoder, fontWeight: FontWeight) = when (fontWeight) {
        FontWeight.Thin -> encoder.encodeString("thin")
        FontWeight.ExtraLight -> encoder.encodeString("extralight")
        FontWeight.Light -> encoder.encodeString("light")
        FontWeight.Normal -> encoder.encodeString("normal")
        FontWeight.Medium -> encoder.encodeString("medium")
        FontWeight.SemiBold -> encoder.encodeString("semibold")
        FontWeight.Bold -> encoder.encodeString("bold")
        FontWeight.ExtraBold -> encoder.encodeString("extrabold")
        FontWeight.Black -> encoder.encodeString("black")
        else -> encoder.encodeString("w${fontWeight.weight}")
    }
}
