/*
 * Writes a UtcOffset as a single string from its toString and parses it back with UtcOffset.parse.
 */
package app.datetime.serializers

import kotlinx.datetime.UtcOffset
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UtcOffsetSerializer : KSerializer<UtcOffset> {
    override val descriptor = PrimitiveSerialDescriptor("kotlinx.datetime.UtcOffset", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: UtcOffset) = encoder.encodeString(value.toString())
    /**
     * Expects the text form that serialize produces. For example, "+05:30" written out parses back
     * to the same offset.
     */
    override fun deserialize(decoder: Decoder) = UtcOffset.parse(decoder.decodeString())
}
