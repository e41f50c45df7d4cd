/*
 * Serializable attestation status, whose description defaults to null when absent.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
internal data class AppAttestationProviderStatus(
    val attestationStatus: AppAttestationStatus,
    val description: String? = null,
)
