/*
 * Holds the state shared by the attestation checks and defines their common interface: the
 * constructor token goes to a native routine, and a second native routine writes the array it
 * returns into this object's private fields. Subclasses add verifyToken, applyResult and
 * checkDevice; every concrete member here is external, so all work on the verified, expired and
 * lastChecked state happens natively.
 */
package attestation

import device.CallbackHandler
import device.DeviceInfo
import kotlinx.coroutines.Deferred
import kotlinx.datetime.Instant
import rest.models.AppSecurityColor
import rest.models.AttestationStatus
import models.KeyConfig
import sdkphonepos.Loader

abstract class AttestationBase(token: String) {
    /**
     * No Kotlin code assigns this; reading it before native code sets it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var token: String
    private var verified: Boolean = false
    private var expired: Boolean = false
    private var lastChecked: Instant? = null

    // Fields are populated by the native initializer.
    init {
        // Here token is the constructor parameter, which shadows the property of the same name.
        val os = `$sdkphonepos$B32f67d9a`(token)
        `$sdkphonepos$E32f67d9a`(this, os)
    }

    abstract suspend fun verifyToken(deferred: Deferred<String>, keyConfig: KeyConfig)
    abstract fun applyResult(attestationStatus: AttestationStatus, keyConfig: KeyConfig)
    abstract fun checkDevice(deviceInfo: DeviceInfo, callbackHandler: CallbackHandler, securityColor: AppSecurityColor, now: Instant): Boolean

    companion object {
        init {
            // Runs at class initialization, which each subclass triggers before its own, so the
            // library is loaded before any native call is made.
            System.loadLibrary("sdkphonepos")
            Loader.l(-1779305060)
        }

        @JvmStatic
        private external fun `$sdkphonepos$B32f67d9a`(token: String): Array<Any?>

        @JvmStatic
        private external fun `$sdkphonepos$E32f67d9a`(target: Any, values: Any)
    }

    open suspend external fun updateEnabled(isEnabled: Boolean)
    external fun errorMessage(throwable: Throwable): String
    external fun setLastChecked(now: Instant)
    external fun updateLastChecked(now: Instant)
    external fun setVerified(isVerified: Boolean)
    external fun isVerified(): Boolean
    external fun setExpired(isExpired: Boolean)
    external fun isExpired(): Boolean
    external fun lastCheckedTime(): Instant?
    external fun getStatus(): AttestationStatus
    external fun getToken(): String
    external fun toStatus(error: Exception): AttestationStatus
    external fun isStale(seconds: Long, now: Instant): Boolean
    external fun isWithin(seconds: Long, now: Instant): Boolean
    external fun checkColor(color: AppSecurityColor, refresh: Long, cleanup: Long, now: Instant): Boolean
    external fun clear()
    suspend external fun refreshToken(deferred: Deferred<String>, keyConfig: KeyConfig)
}
