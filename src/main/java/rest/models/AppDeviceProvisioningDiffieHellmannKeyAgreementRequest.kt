/*
 * Serializable request body carrying a client public key and its HMAC as strings.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class
AppDeviceProvisioningDiffieHellmannKeyAgreementRequest
(
    val clientPubKey : String,
    val clientPubKeyHmac : String,
)
