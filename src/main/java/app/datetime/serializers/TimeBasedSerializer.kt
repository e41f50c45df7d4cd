/*
 * Converts DateTimeUnit.TimeBased to and from a one-field structure named
 * kotlinx.datetime.TimeBased that carries the unit's length as a Long element called nanoseconds.
 * serialize writes index 0. deserialize accepts either sequential input or keyed input in any
 * order, then builds the unit from the value it read. Keyed input without that element throws
 * MissingFieldException.
 */
package app.datetime.serializers

import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object TimeBasedSerializer : KSerializer<DateTimeUnit.TimeBased> {

    /**
     * Built lazily once. Under PUBLICATION, racing threads may each build one, but all of them see
     * the single published result.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildClassSerialDescriptor("kotlinx.datetime.TimeBased") {
            element("nanoseconds", Long.serializer().descriptor)
        }
    }

    override fun serialize(encoder: Encoder, value: DateTimeUnit.TimeBased) {
        encoder.encodeStructure(descriptor) {
            encodeLongElement(descriptor, 0, value.nanoseconds)
        }
    }

    override fun deserialize(decoder: Decoder): DateTimeUnit.TimeBased {
        // True by default because sequential mode reads element 0 unconditionally. The keyed path
        // sets it false until index 0 is decoded.
        var seen = true
        var nanoseconds = 0L
        decoder.decodeStructure(descriptor) {
            if (!decodeSequentially()) {
                nanoseconds = 0L
                seen = false
                loop@ while (true) {
                    // For example, {"nanoseconds": 1000000000} decodes index 0 and then
                    // DECODE_DONE, which gives a one-second TimeBased. A repeated key overwrites
                    // the earlier value.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            nanoseconds = decodeLongElement(descriptor, 0)
                            seen = true
                        }
                        else -> throwUnknownIndexException(index)
                    }
                }
            } else {
                nanoseconds = decodeLongElement(descriptor, 0)
            }
        }
        // This is reached only from the keyed path when the input never named the element, as with
        // {}.
        if (!seen) {
            throw MissingFieldException("nanoseconds", descriptor.serialName)
        }
        return DateTimeUnit.TimeBased(nanoseconds)
    }
}
