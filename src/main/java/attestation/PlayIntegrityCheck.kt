/*
 * Wires a PaymentSdk and an IntegrityProvider into an attestation check through the same native
 * two-step construction the other checks use. The provider's methods are all native; one of them
 * returns a Play Integrity Task<IntegrityTokenResponse>, and the others return ints or a boolean.
 */
package attestation

import android.content.Context
import bridge.PaymentSdk
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityTokenResponse
import device.CallbackHandler
import device.DeviceInfo
import kotlinx.coroutines.Deferred
import kotlinx.datetime.Instant
import rest.models.AppSecurityColor
import rest.models.AttestationStatus
import models.KeyConfig
import sdkphonepos.Loader

// Arguments are prepared natively before the superclass is constructed.
class PlayIntegrityCheck private constructor(os: Array<Any?>) : AttestationBase(os[0] as String) {
    private lateinit var payment: PaymentSdk
    private lateinit var provider: IntegrityProvider

    init {
        `$sdkphonepos$Ed2868050`(this, os)
    }

    /**
     * The default argument is evaluated on each call, so each instance built without a provider
     * gets a new IntegrityProvider.
     */
    constructor(payment: PaymentSdk, provider: IntegrityProvider = IntegrityProvider()) :
        this(`$sdkphonepos$Bd2868050`(payment, provider))

    external public override suspend fun verifyToken(deferred: Deferred<String>, keyConfig: KeyConfig)

    external public override fun applyResult(attestationStatus: AttestationStatus, keyConfig: KeyConfig)

    external public override fun checkDevice(
        deviceInfo: DeviceInfo,
        callbackHandler: CallbackHandler,
        securityColor: AppSecurityColor,
        now: Instant
    ): Boolean

    class IntegrityProvider {
        external fun getState(): Int

        companion object {
            /**
             * IntegrityProvider is its own JVM class, so this static initializer loads the library
             * even if PlayIntegrityCheck was never initialized, and it does so before the first
             * provider instance can call a native method.
             */
            init {
                System.loadLibrary("sdkphonepos")
                Loader.l(1022846027)
            }
        }

        external fun isAvailable(context: Context): Int

        /**
         * The Task completes asynchronously, so callers attach listeners or await it rather than
         * reading a result directly.
         */
        external fun request(
            context: Context,
            nonceNum: Long,
            nonce: String
        ): Task<IntegrityTokenResponse>

        external fun checkPlay(context: Context): Boolean
    }

    companion object {
        init {
            System.loadLibrary("sdkphonepos")
            Loader.l(1913926774)
        }

        @JvmStatic
        private external fun `$sdkphonepos$Bd2868050`(payment: PaymentSdk, provider: IntegrityProvider): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$Ed2868050`(target: Any, values: Any)
    }
}
