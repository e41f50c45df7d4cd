/*
 * Builds a client whose state comes from native code in the sdkphonepos library: the constructor
 * passes five dependencies to one native function and hands the array it returns to a second,
 * which stores the fields. The companion loads the library and runs native static setup, and
 * exposes factories for an OkHttpClient.Builder and a Retrofit.
 */
package app.tls

import app.audio.AudioConfig
import app.crypto.ClientConfig
import app.crypto.SkbCryptoClient
import retrofit2.Retrofit
import app.sdk.SecureCall
import app.state.SerialRunner
import bridge.PaymentSdk
import com.selrifen.annotation.FunctionGroup
import kotlin.coroutines.Continuation
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import retrofit2.Converter
import sdkphonepos.Loader

class ApiClient(
    serverConfig: SkbCryptoClient,
    endpoint: ClientConfig,
    tlsConfig: TlsConfig,
    trustSettings: AudioConfig,
    connectionSettings: PaymentSdk
) {

    // Filled in by the native constructor half.
    private lateinit var serverConfig: SkbCryptoClient
    private lateinit var endpoint: ClientConfig
    private lateinit var tlsConfig: TlsConfig
    private lateinit var trustSettings: AudioConfig
    private lateinit var connectionSettings: PaymentSdk

    /**
     * These ten runners have no Kotlin assignment, so reading one before native code stores it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var userInfo: SerialRunner
    private lateinit var accountInfo: SerialRunner
    private lateinit var balanceInfo: SerialRunner
    private lateinit var tokenInfo: SerialRunner
    private lateinit var cardInfo: SerialRunner
    private lateinit var limitInfo: SerialRunner
    private lateinit var statementInfo: SerialRunner
    private lateinit var historyInfo: SerialRunner
    private lateinit var paymentInfo: SerialRunner
    private lateinit var receiptInfo: SerialRunner

    /**
     * Here the names refer to the constructor parameters, which shadow the lateinit fields of the
     * same names; reading the fields instead would throw, since they are not yet set.
     */
    init {
        // Native code computes the field values first, then stores them on this instance.
        val state = `$sdkphonepos$B78602238`(serverConfig, endpoint, tlsConfig, trustSettings, connectionSettings)
        // This must follow the call above, because it takes the array that call returned.
        `$sdkphonepos$E78602238`(this, state)
    }

    companion object {
        // Assigned by native static initialisation.
        private lateinit var converterFactory: Converter.Factory
        private lateinit var connectionSpecs: List<ConnectionSpec>

        /**
         * Runs once when the class is initialised, so the library is loaded before the
         * constructor's native calls run; the COI call sits between the two Loader.l calls.
         */
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1568552698)
            `$sdkphonepos$COI`()
            Loader.l(-195345084)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B78602238`(
            serverConfig: SkbCryptoClient,
            endpoint: ClientConfig,
            tlsConfig: TlsConfig,
            trustSettings: AudioConfig,
            connectionSettings: PaymentSdk
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$COI`()

        @JvmStatic
        private external fun `$sdkphonepos$E78602238`(target: Any?, state: Any?)

        private external fun a(timeoutMs: Int): OkHttpClient.Builder

        @FunctionGroup(name = "obfuscation")
        external fun a(baseUrl: String): Retrofit
    }

    // Suspending form: the continuation receives the result.
    external fun a(continuation: Continuation<in Unit>): Any?

    external fun c(): SerialRunner

    external fun d(): SerialRunner

    external fun e(): SerialRunner

    external fun f(): SerialRunner

    external fun g(): SerialRunner

    external fun h(): SerialRunner

    external fun i(): SerialRunner

    external fun j(): SerialRunner

    external fun k(): SerialRunner

    /**
     * T is erased at runtime and set only by the caller's expected type, so a native result of the
     * wrong type fails with ClassCastException where it is used.
     */
    private external fun <T> a(
        trustConfig: TlsConfig.TrustConfig,
        target: String,
        retryAttempts: Int
    ): T

    /**
     * As with any array in a data class, equality and hashing of payload compare the array
     * reference, not its contents.
     */
    data class SignedRequest(
        val trustConfig: TlsConfig.TrustConfig,
        val payload: ByteArray,
        val clientId: String,
        val clientSecret: String,
    ) {
        external fun a(bytes: ByteArray): SecureCall.Credentials

        companion object {
            /**
             * Loads the library for this nested class on its own; a repeated loadLibrary call for
             * the same name is ignored.
             */
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(738647965)
            }
        }
    }
}
