/*
 * Serializable request body carrying one attestation provider info value.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppAttnAttestationProviderUpdateRequest(
    val attestationProviderInfo: AppAttestationProviderInfo
)
