package rest.models

import kotlinx.serialization.Serializable

/**
 * Response body of a certificate signing request made during device provisioning.
 */
@Serializable
data class AppDeviceProvisioningCertificateSigningResponse(
    val caClientChain: List<String>,
    val caServerChain: List<String>,
    val certificate: String,
    val expiration: Int,
    val issuingCa: String,
    val serialNumber: String,
)
