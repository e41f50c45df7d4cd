@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.converter

import kotlinx.serialization.SerializationStrategy

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.Serializer

/**
 * Converter which uses [serializer] and [saver] to encode a value into a [RequestBody].
 */
internal class RequestBodyConverter<T>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: Serializer
) : Converter<T, RequestBody> {

    /**
     * Every body produced here carries the same contentType; saver selects the encoding and
     * serializer writes the bytes.
     */
    override fun convert(value: T): RequestBody = serializer.toRequestBody(contentType, saver, value)
}
