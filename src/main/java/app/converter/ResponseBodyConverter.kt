/*
 * Turns a Retrofit ResponseBody into a T by handing it, with the stored DeserializationStrategy,
 * to Serializer.fromResponseBody; the file-level Suppress lets code here reach that
 * library-internal type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.converter

import kotlinx.serialization.DeserializationStrategy

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.Serializer

/**
 * Converter which uses [serializer] and [loader] to decode a [ResponseBody].
 */
internal class ResponseBodyConverter<T : Any>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: Serializer
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T = serializer.fromResponseBody(loader, value)

}
