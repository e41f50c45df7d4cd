/*
 * Converts DateTimeUnit.MonthBased to and from a one-field structure named
 * kotlinx.datetime.MonthBased that holds the month count as an Int element called months.
 * serialize writes that element at index 0. deserialize reads it either sequentially or by index,
 * then rebuilds the unit, so each written value decodes back to an equal unit. Input that never
 * supplies the field ends in MissingFieldException.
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
object MonthBasedSerializer : KSerializer<DateTimeUnit.MonthBased> {

    /**
     * Built on first access. PUBLICATION lets concurrent first readers each run the builder, but
     * only one descriptor is kept.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildClassSerialDescriptor("kotlinx.datetime.MonthBased") {
            element("months", Int.serializer().descriptor)
        }
    }

    override fun serialize(encoder: Encoder, value: DateTimeUnit.MonthBased) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.months)
        }
    }

    override fun deserialize(decoder: Decoder): DateTimeUnit.MonthBased {
        // Starts true because the sequential branch reads the field directly. Only the indexed
        // branch resets it to false and must then meet index 0.
        var seen = true
        var months = 0
        decoder.decodeStructure(descriptor) {
            if (!decodeSequentially()) {
                months = 0
                seen = false
                loop@ while (true) {
                    // If index 0 appears more than once, the last value wins. For example,
                    // {"months": 12} gives index 0 and then DECODE_DONE, which yields
                    // MonthBased(12).
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            months = decodeIntElement(descriptor, 0)
                            seen = true
                        }
                        else -> throwUnknownIndexException(index)
                    }
                }
            } else {
                months = decodeIntElement(descriptor, 0)
            }
        }
        // An empty structure such as {} reaches DECODE_DONE at once and leaves seen false, so
        // decoding throws here.
        if (!seen) {
            throw MissingFieldException("months", descriptor.serialName)
        }
        return DateTimeUnit.MonthBased(months)
    }
}
