/*
 * Serializable model linking an attestation provider handler to a package, with an optional
 * provider id.
 */
package rest.models

import device.CallbackHandler
import kotlinx.serialization.Serializable

@Serializable
data class AppAttestationProviderInfo(
    val attestationProvider: CallbackHandler,
    val providerId: String? = null,
    val packageId: String,
)
