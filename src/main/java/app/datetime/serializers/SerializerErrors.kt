package app.datetime.serializers

import kotlinx.serialization.SerializationException

/** The decoders' answer to a field index their descriptor does not have. */
internal fun throwUnknownIndexException(index: Int): Nothing =
    throw SerializationException("An unknown field for index $index")
