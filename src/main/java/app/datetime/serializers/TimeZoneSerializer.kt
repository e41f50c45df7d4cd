/*
 * Writes a TimeZone as its id string and reads it back through TimeZone.of, under the string kind
 * kotlinx.datetime.TimeZone.
 */
package app.datetime.serializers

import kotlinx.datetime.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TimeZoneSerializer : KSerializer<TimeZone> {
    override val descriptor = PrimitiveSerialDescriptor("kotlinx.datetime.TimeZone", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: TimeZone) = encoder.encodeString(value.id)
    /**
     * This round-trips through the id: a zone written as "UTC" is looked up again by that same id.
     */
    override fun deserialize(decoder: Decoder) = TimeZone.of(decoder.decodeString())
}
