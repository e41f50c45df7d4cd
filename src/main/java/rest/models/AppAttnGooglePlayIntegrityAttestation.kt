package rest.models

import kotlinx.serialization.Serializable

/**
 * Google Play Integrity attestation with its status.
 */
@Serializable
data class AppAttnGooglePlayIntegrityAttestation(
    val encryptedToken: String? = null,
    val apkVersion: Int? = null,
    val clientVersion: Int? = null,
    val status: AttestationStatus,
)
