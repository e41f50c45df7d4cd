/*
 * Builds an attestation check around a PaymentSdk and a PrineviaProvider, using the native
 * two-step construction shared by the other checks. PrineviaProvider natively registers
 * ZDeviceStatusCallback objects and unregisters or releases them by string. PrineviaStatusCallback
 * pairs its owning provider with a CompletableDeferred and a registration string. Its
 * onDeviceStatus is native, so any completion of that deferred, and with it the resumption of code
 * awaiting it, happens on the native side.
 */
package attestation

import bridge.PaymentSdk
import com.prinevia.api.v5.ZDeviceStatus
import com.prinevia.api.v5.ZDeviceStatusCallback
import com.prinevia.api.v5.ZDeviceStatusRegistration
import device.CallbackHandler
import device.DeviceInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.datetime.Instant
import rest.models.AppSecurityColor
import rest.models.AttestationStatus
import models.KeyConfig
import sdkphonepos.Loader

// Arguments are prepared natively before the superclass is constructed.
class PrineviaCheck private constructor(os: Array<Any?>) : AttestationBase(os[0] as String) {
    private lateinit var payment: PaymentSdk
    private lateinit var provider: PrineviaProvider

    init {
        `$sdkphonepos$Ed2a39810`(this, os)
    }

    /**
     * Without an explicit provider, each instance creates its own PrineviaProvider.
     */
    constructor(payment: PaymentSdk, provider: PrineviaProvider = PrineviaProvider()) :
        this(`$sdkphonepos$Bd2a39810`(payment, provider))

    external public override suspend fun verifyToken(deferred: Deferred<String>, keyConfig: KeyConfig)

    external public override fun applyResult(attestationStatus: AttestationStatus, keyConfig: KeyConfig)

    external public override fun checkDevice(
        deviceInfo: DeviceInfo,
        callbackHandler: CallbackHandler,
        securityColor: AppSecurityColor,
        now: Instant
    ): Boolean

    class PrineviaStatusCallback(
        owner: PrineviaProvider,
        deferred: CompletableDeferred<ZDeviceStatus>,
        registration: String
    ) :
        ZDeviceStatusCallback {
        private lateinit var owner: PrineviaProvider
        private lateinit var deferred: CompletableDeferred<ZDeviceStatus>
        private lateinit var registration: String

        // Fields are populated by the native initializer.
        init {
            // These names resolve to the constructor parameters, which shadow the same-named
            // lateinit fields; those fields stay unassigned until the next native call.
            val os = `$sdkphonepos$Bc18f7d60`(owner, deferred, registration)
            `$sdkphonepos$Ec18f7d60`(this, os)
        }

        external override fun onDeviceStatus(zDeviceStatus: ZDeviceStatus)

        companion object {
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-1741000044)
            }

            @JvmStatic
            private external fun `$sdkphonepos$Bc18f7d60`(
                owner: PrineviaProvider,
                deferred: CompletableDeferred<*>,
                registration: String
            ): Array<Any?>

            @JvmStatic
            private external fun `$sdkphonepos$Ec18f7d60`(target: Any, values: Any)
        }
    }

    class PrineviaProvider {
        companion object {
            /**
             * PrineviaProvider loads the library in its own static initializer, so its external
             * methods work without the outer class having been initialized.
             */
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(-983505424)
            }
        }

        /**
         * register accepts any ZDeviceStatusCallback, not only PrineviaStatusCallback, and returns
         * a ZDeviceStatusRegistration object, while unregister and release take strings.
         */
        external fun register(callback: ZDeviceStatusCallback): ZDeviceStatusRegistration

        external fun unregister(least: String)

        external fun release(registration: String)
    }

    companion object {
        /**
         * This file has three separate static initializers. Each nested class loads the library
         * itself, because initializing PrineviaCheck does not initialize its nested classes, and
         * initializing a nested class does not initialize PrineviaCheck.
         */
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1872869985)
        }

        @JvmStatic private external fun `$sdkphonepos$Bd2a39810`(payment: PaymentSdk, provider: PrineviaProvider): Array<Any?>
        @JvmStatic private external fun `$sdkphonepos$Ed2a39810`(target: Any, values: Any)
    }
}
