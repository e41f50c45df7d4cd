/*
 * Builds a DeviceCheck whose config and payment fields are filled natively, with verifyToken,
 * applyResult and checkDevice all implemented in native code.
 */
package attestation

import bridge.PaymentSdk
import app.crypto.DeviceConfig
import device.CallbackHandler
import device.DeviceInfo
import kotlinx.coroutines.Deferred
import kotlinx.datetime.Instant
import rest.models.AppSecurityColor
import rest.models.AttestationStatus
import models.KeyConfig
import sdkphonepos.Loader

// Arguments are prepared natively before the superclass is constructed.
class DeviceCheck private constructor(os: Array<Any?>) : AttestationBase(os[0] as String) {
    private lateinit var config: DeviceConfig
    private lateinit var payment: PaymentSdk

    init {
        // Runs only after AttestationBase's init has finished its own native setup with os[0];
        // until this call, config and payment are unassigned.
        `$sdkphonepos$E6dc0636d`(this, os)
    }

    /**
     * The native routine must return an array whose first element is a String, or the cast in the
     * private constructor throws ClassCastException before any object state exists.
     */
    constructor(config: DeviceConfig, payment: PaymentSdk) :
        this(`$sdkphonepos$B6dc0636d`(config, payment))

    external public override suspend fun verifyToken(deferred: Deferred<String>, keyConfig: KeyConfig)

    external public override fun applyResult(attestationStatus: AttestationStatus, keyConfig: KeyConfig)

    external public override fun checkDevice(
        deviceInfo: DeviceInfo,
        callbackHandler: CallbackHandler,
        securityColor: AppSecurityColor,
        now: Instant
    ): Boolean

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(997276379)
        }

        @JvmStatic private external fun `$sdkphonepos$B6dc0636d`(config: DeviceConfig, payment: PaymentSdk): Array<Any?>
        @JvmStatic private external fun `$sdkphonepos$E6dc0636d`(target: Any, values: Any)
    }
}
