/*
 * Builds KeyAttestationCheck from a ClientConfig in two native steps placed around the superclass
 * construction, and leaves verifyToken, applyResult and checkDevice to native code.
 */
package attestation

import app.crypto.ClientConfig
import device.CallbackHandler
import device.DeviceInfo
import kotlinx.coroutines.Deferred
import kotlinx.datetime.Instant
import rest.models.AppSecurityColor
import rest.models.AttestationStatus
import models.KeyConfig
import sdkphonepos.Loader

// Arguments are prepared natively before the superclass is constructed.
class KeyAttestationCheck private constructor(os: Array<Any?>) : AttestationBase(os[0] as String) {
    private lateinit var config: ClientConfig

    init {
        `$sdkphonepos$Ee53d794d`(this, os)
    }

    /**
     * The ClientConfig goes only to the native routine; the array it returns supplies the token
     * through os[0] and is later passed to the field-setting call in init.
     */
    constructor(config: ClientConfig) : this(`$sdkphonepos$Be53d794d`(config))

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
            Loader.l(1414383350)
        }

        @JvmStatic private external fun `$sdkphonepos$Be53d794d`(config: ClientConfig): Array<Any?>
        @JvmStatic private external fun `$sdkphonepos$Ee53d794d`(target: Any, values: Any)

        // Invoked from native code.
        @JvmStatic private external fun isRetryable(error: Exception): Boolean
        /**
         * Like isRetryable, these private helpers have no Kotlin caller. JNI can reach them
         * regardless of Kotlin visibility, so removing or renaming them breaks their native
         * callers even though Kotlin reports no use.
         */
        @JvmStatic private external fun isFatal(error: Exception): Boolean
        @JvmStatic private external fun isTransient(error: Exception): Boolean
        @JvmStatic private external fun isValidToken(jwt: String): Boolean
        @JvmStatic private external fun isValidSignature(signature: ByteArray): Boolean
    }
}
