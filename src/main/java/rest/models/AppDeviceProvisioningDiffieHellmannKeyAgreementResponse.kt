/*
 * Models the server's reply to a Diffie-Hellman key agreement: its public key, an HMAC of that
 * key, and named salts.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppDeviceProvisioningDiffieHellmannKeyAgreementResponse")
data class AppDeviceProvisioningDiffieHellmannKeyAgreementResponse(
    val serverPublicKey: String,
    val serverPublicKeyHmac: String,
    val salts: Map<String, String>
) {
    /**
     * Empty, but gives companion extension functions a target.
     */
    companion object
}
