/*
 * Declares an abstract base whose four suspend operations are external and provided by the native
 * library sdkphonepos. The companion init blocks load that library, then call Loader.l. Subclasses
 * supply a service name, a SkbCryptoClient, an AudioConfig, Credentials and a CoroutineContext.
 * encode maps a payload plus a Base64 server public key to an AppEncryptedPayload, and decode maps
 * one plus a hex shared secret to a String. execute and executeForText take a body and a block
 * that sends an AppEncryptedPayload and returns a Retrofit Response.
 */
package app.sdk

import app.audio.AudioConfig
import app.crypto.SkbCryptoClient
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.DefaultConstructorMarker
import rest.models.ApiResponse
import rest.models.AppEncryptedPayload
import retrofit2.Response
import sdkphonepos.Loader

abstract class SecureCall(
    val serviceName: String,
    val httpClient: SkbCryptoClient,
    val config: AudioConfig,
    private val credentials: Credentials,
    val coroutineContext: CoroutineContext,
) {
    // The subclasses' call with the compiler's default-argument mask; the native side fills every slot.
    constructor(
        serviceName: String, httpClient: SkbCryptoClient, config: AudioConfig, credentials: Credentials,
        coroutineContext: CoroutineContext, mask: Int, marker: DefaultConstructorMarker?,
    ) : this(serviceName, httpClient, config, credentials, coroutineContext)

    external suspend fun <T> encode(
        payload: T,
        serverPublicKeyBase64: String,
    ): AppEncryptedPayload

    external suspend fun decode(
        encrypted: AppEncryptedPayload,
        sharedSecretHex: String,
    ): String

    external suspend fun <R, T : ApiResponse> execute(
        body: R,
        serverPublicKeyBase64: String,
        block: suspend (AppEncryptedPayload) -> Response<AppEncryptedPayload>,
    ): T

    external suspend fun <R> executeForText(
        body: R,
        serverPublicKeyBase64: String,
        block: suspend (AppEncryptedPayload) -> Response<AppEncryptedPayload>,
    ): String

    /**
     * The data-class equals and hashCode compare these ByteArray fields by reference, not by
     * content.
     */
    data class Credentials(
        val aesKey: ByteArray,
        val aesIv: ByteArray,
        val version: String,
    ) {
        companion object {
            /**
             * This runs when the Credentials companion is first initialized, so the library load
             * happens here as well as in the SecureCall companion.
             */
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1542810945)
            }
        }
    }

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1435322310)
        }
    }
}
