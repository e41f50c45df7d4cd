/*
 * Keeps session state in the native library sdkphonepos. Loading the class loads the library.
 * Building an instance sends the token and options to a static native builder, and a second native
 * call unpacks the array it returns into this object. Apart from the abstract process and the
 * companion lambdas, every member is external. The nested options class is built by the same
 * two-step native pattern.
 */
package app.session

import app.garnomex.model.ItemSettings
import app.secure.CipherSession
import app.secure.DeviceInfoCollector
import app.state.SerialRunner
import app.tls.ApiClient
import bridge.PaymentSdk
import rest.models.AppChallengeType
import rest.models.AppPersoAuthFlowChallengeResponse
import rest.models.AppPersonalizationFlowType
import sdkphonepos.Loader

/**
 * Subclasses pass in values taken from their own native-built arrays, so the base build and fill
 * finish before the subclass fill.
 */
abstract class BaseSession(token: String?, config: SessionOptions) {
    // Filled in by the native library during construction.
    private lateinit var sessionKey: String
    /**
     * Shares its name with the constructor parameter; inside init the name means the parameter, so
     * the builder gets the caller's options, not this unset field.
     */
    private lateinit var config: SessionOptions
    private lateinit var primaryStore: SerialRunner
    private lateinit var secondaryStore: SerialRunner

    /**
     * The companion init has already loaded the library by now; reading a lateinit field before
     * the second call sets it throws UninitializedPropertyAccessException.
     */
    init {
        val os = `$sdkphonepos$B83413a36`(token, config)
        `$sdkphonepos$E83413a36`(this, os)
    }

    abstract suspend fun process(response: Response2)

    external fun a(): SessionOptions

    /**
     * Each suspend external gets a trailing Continuation parameter in its JVM signature, which the
     * native code receives.
     */
    external suspend fun a(r: Response2.Error)

    external suspend fun a(id: String?, value: Int): ItemSettings?

    external suspend fun a(id: String?, result: Response2.Error)

    external suspend fun a(id: String?, type: AppPersonalizationFlowType): String

    external suspend fun a(
        id: String?, type: String?, challengeType: AppChallengeType
    ): AppPersoAuthFlowChallengeResponse?

    external suspend fun a(id: String?, t: String?, data: String?)

    external suspend fun a(id: String?, t: String?): String?

    external suspend fun a(id: String?): String?

    external fun <T> a(set: Set<T>, list: List<T>): T?

    external fun a(response: AppPersoAuthFlowChallengeResponse)

    external suspend fun b(id: String?): Set<AppPersonalizationFlowType>

    external fun b(): String

    external fun b(response: AppPersoAuthFlowChallengeResponse)

    external fun c(): SerialRunner

    external suspend fun c(id: String?): String?

    external suspend fun d(id: String?): String?

    data class SessionOptions(
        val payments: PaymentSdk,
        val secure: ApiClient,
        val deviceInfo: DeviceInfoCollector,
        val cipherSession: CipherSession
    ) {
        // A data class copy() calls the primary constructor, so every copy reruns this native
        // build and fill.
        init {
            val os = `$sdkphonepos$Bee55bec1`(payments, secure, deviceInfo, cipherSession)
            `$sdkphonepos$Eee55bec1`(this, os)
        }

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(397460588)
            }

            @JvmStatic
            private external fun `$sdkphonepos$Bee55bec1`(
                payments: PaymentSdk,
                secure: ApiClient,
                deviceInfo: DeviceInfoCollector,
                cipherSession: CipherSession
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Eee55bec1`(self: Any?, os: Any?)
        }
    }

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1910527624)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B83413a36`(token: String?, config: SessionOptions): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E83413a36`(self: Any?, os: Any?)

        @JvmStatic
        private external fun a(i: Int): Unit

        @JvmStatic
        private external fun b(i: Int): Unit

        @JvmStatic
        private external fun c(i: Int): Unit

        // Handler lambdas handed out to the native implementation.
        @JvmStatic
        private fun `$sdkphonepos$C3490dd46`(): (Int) -> Unit = { i -> a(i) }

        @JvmStatic
        private fun `$sdkphonepos$C349f6926`(): (Int) -> Unit = { i -> b(i) }

        /**
         * Each lambda forwards its Int unchanged to the matching static native method.
         */
        @JvmStatic
        private fun `$sdkphonepos$C34adf506`(): (Int) -> Unit = { i -> c(i) }
    }
}
