/*
 * Maps a RiveAsset to and from one string in serialized data. Reading always wraps the string in a
 * KeyAsset, and writing goes through encodeValue, so a round trip keeps only key-based assets.
 */
package app.font

import app.asset.config.RiveAsset
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BinaryResourceSerializer : KSerializer<RiveAsset> {

    /**
     * Declared as a primitive string, so formats read and write a bare string value instead of a
     * structured object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BinaryResource", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder) = RiveAsset.KeyAsset(
        key = decoder.decodeString(),
    )

    override fun serialize(encoder: Encoder, value: RiveAsset) = value.encodeValue(encoder)

    private fun RiveAsset.encodeValue(encoder: Encoder) {
        // Only a KeyAsset can be written, as its key; every other asset kind is rejected.
        when (this) {
            is RiveAsset.KeyAsset -> encoder.encodeString(key)
            else -> throw SerializationException("Cannot encode ${this::class.simpleName} as a bare key string")
        }
    }
}
