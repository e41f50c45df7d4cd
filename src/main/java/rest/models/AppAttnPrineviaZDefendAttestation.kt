/*
 * Serializable attestation result: the Base64 content and signature default to null when absent,
 * while the status must always be supplied.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppAttnPrineviaZDefendAttestation(
    val base64Content: String? = null,
    val base64Signature: String? = null,
    val status: AttestationStatus
)
