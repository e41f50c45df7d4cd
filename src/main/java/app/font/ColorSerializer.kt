/*
 * Converts Compose colors to and from hex strings made of a '#' followed by eight hex digits.
 */
package app.font

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ColorSerializer : KSerializer<Color> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Color", PrimitiveKind.STRING)

    // Parsed colors are always made fully opaque.
    override fun deserialize(decoder: Decoder) = Color(decoder.decodeString().replace("#", "").toLong(radix = 16).or(0xFF000000))

    /**
     * toArgb gives a signed Int, and %08X prints its 32 bits unsigned, so opaque red is written as
     * #FFFF0000; any alpha written here is forced back to FF on reading.
     */
    override fun serialize(encoder: Encoder, value: Color) = encoder.encodeString(String.format("#%08X", value.toArgb()))
}
