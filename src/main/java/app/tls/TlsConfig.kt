/*
 * Produces a TLS trust setup through native code, using the same two-step constructor as
 * ApiClient: three dependencies go to a native function, and its array of values is then stored on
 * the instance. a() returns a TrustConfig directly or through a Continuation, and ApiClient's
 * private request method takes that type. ForwardingKeyManager wraps an X509ExtendedKeyManager and
 * answers its queries through native code.
 */
package app.tls

import app.audio.AudioConfig
import app.crypto.SkbCryptoClient
import bridge.PaymentSdk
import java.net.Socket
import java.security.KeyStore
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509ExtendedKeyManager
import javax.net.ssl.X509TrustManager
import kotlin.coroutines.Continuation
import sdkphonepos.Loader

class TlsConfig(
    serverConfig: SkbCryptoClient,
    connectionSettings: PaymentSdk,
    clientTrust: AudioConfig
) {

    // Filled in by the native constructor half.
    private lateinit var serverConfig: SkbCryptoClient
    private lateinit var connectionSettings: PaymentSdk
    private lateinit var clientTrust: AudioConfig

    /**
     * The constructor parameters shadow the lateinit fields here, so the arguments themselves are
     * what reach native code.
     */
    init {
        // Native code computes the field values first, then stores them on this instance.
        val state = `$sdkphonepos$B1ea2744f`(serverConfig, connectionSettings, clientTrust)
        `$sdkphonepos$E1ea2744f`(this, state)
    }

    /**
     * Keeps the factory and its trust manager together, the pair that
     * OkHttpClient.Builder.sslSocketFactory takes.
     */
    data class TrustConfig(
        val socketFactory: SSLSocketFactory,
        val trustManager: X509TrustManager,
    ) {
        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1351364088)
            }
        }
    }

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1969708250)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B1ea2744f`(
            serverConfig: SkbCryptoClient,
            connectionSettings: PaymentSdk,
            clientTrust: AudioConfig
        ): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E1ea2744f`(target: Any?, state: Any?)
    }

    /**
     * Only the six listed methods are overridden. chooseEngineClientAlias and
     * chooseEngineServerAlias keep the X509ExtendedKeyManager defaults, which return null, so
     * SSLEngine-based handshakes get no alias from this class.
     */
    class ForwardingKeyManager(
        private val manager: X509ExtendedKeyManager
    ) : X509ExtendedKeyManager() {
        override external fun getClientAliases(keyType: String?, issuers: Array<Principal>?): Array<String>?
        override external fun chooseClientAlias(keyType: Array<String>?, issuers: Array<Principal>?, socket: Socket?): String?
        override external fun getServerAliases(keyType: String?, issuers: Array<Principal>?): Array<String>?
        override external fun chooseServerAlias(keyType: String?, issuers: Array<Principal>?, socket: Socket?): String?
        override external fun getCertificateChain(alias: String?): Array<X509Certificate>?
        override external fun getPrivateKey(alias: String?): PrivateKey?

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-192133365)
            }
        }
    }

    external fun a(): TrustConfig

    // Suspending form: the continuation receives the result.
    external fun a(continuation: Continuation<in TrustConfig>): Any?

    private external fun b(): CharArray

    /**
     * Its password parameter has the same CharArray type that b returns.
     */
    private external fun a(keyStore: KeyStore, password: CharArray)

    private external fun a(manager: X509ExtendedKeyManager): X509ExtendedKeyManager
}
