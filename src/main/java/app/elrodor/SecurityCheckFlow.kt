/*
 * Sets up a security check whose working state is held by the native sdkphonepos library. The
 * constructor hands its six collaborators to one native function, which returns an array, and a
 * second native call fills this object's fields from it. The companion loads the library and gives
 * native code Int callbacks.
 */
package app.elrodor

import app.crypto.SkbCryptoClient
import app.secure.CipherSession
import app.secure.DeviceInfoCollector
import bridge.PaymentSdk

import com.calderex.sdkphonepos.securitycheck.SecurityCheck

import kotlin.coroutines.Continuation

import sdkphonepos.Loader

class SecurityCheckFlow(
    requestCryptoClient: SkbCryptoClient,
    requestConfigurator: PaymentSdk,
    runner: SecurityCheckRunner,
    securityCheck: SecurityCheck,
    deviceInfoCollector: DeviceInfoCollector,
    cipherSession: CipherSession
) {

    /**
     * Never assigned in Kotlin; reading one of these before the native call in init has filled it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var settings: SkbCryptoClient
    private lateinit var config: PaymentSdk
    private lateinit var runner: SecurityCheckRunner
    private lateinit var checker: SecurityCheck
    private lateinit var detector: DeviceInfoCollector
    private lateinit var reporter: CipherSession

    /**
     * Declared before init, so these false initializers run first and cannot overwrite values that
     * native code writes during init.
     */
    private var started = false
    private var finished = false

    init {
        // The fields are set up by the native library.
        val state = `$sdkphonepos$B37735b41`(
            requestCryptoClient,
            requestConfigurator,
            runner,
            securityCheck,
            deviceInfoCollector,
            cipherSession
        )
        // Must follow the packing call, because it takes the array built above and writes into
        // this instance.
        `$sdkphonepos$E37735b41`(this, state)
    }

    external fun a(continuation: Continuation<in Unit>): Any?

    private external fun b(continuation: Continuation<in Unit>): Any?

    external fun c(continuation: Continuation<in Unit>): Any?

    companion object {
        // Runs when the class is first initialized, so the library is loaded before any of the
        // native methods here can be called.
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(-475079392)
        }

        @JvmStatic private external fun `$sdkphonepos$B37735b41`(
            cryptoClient: SkbCryptoClient,
            sessionConfig: PaymentSdk,
            securityCheckRunner: SecurityCheckRunner,
            securityCheck: SecurityCheck,
            deviceInfoCollector: DeviceInfoCollector,
            cipherSession: CipherSession
        ): Array<Any?>

        @JvmStatic private external fun `$sdkphonepos$E37735b41`(target: Any?, state: Any?)

        // Callback factories requested by the native library.
        @JvmStatic private fun `$sdkphonepos$C021f7ff6`(): (Int) -> Unit = { value -> d(value) }

        @JvmStatic private fun `$sdkphonepos$C0355f96b`(): (Int) -> Unit = { value -> b(value) }

        @JvmStatic private fun `$sdkphonepos$C0364854b`(): (Int) -> Unit = { value -> a(value) }

        @JvmStatic private fun `$sdkphonepos$C0373112b`(): (Int) -> Unit = { value -> c(value) }

        @JvmStatic private external fun a(value: Int)

        @JvmStatic private external fun b(value: Int)

        @JvmStatic private external fun c(value: Int)

        @JvmStatic private external fun d(value: Int)
    }
}
