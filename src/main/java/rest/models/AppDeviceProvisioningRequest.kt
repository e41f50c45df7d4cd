/*
 * Bundles client identification, fingerprint, key agreement and certificate signing into one
 * serializable provisioning body; all four have no defaults, so each must be present.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppDeviceProvisioningRequest(
    val clientIdentification: AppDeviceProvisioningClientIdentificationRequest,
    val deviceFingerprint: AppDeviceProvisioningFingerprintRequest,
    val keyAgreement: AppDeviceProvisioningDiffieHellmannKeyAgreementRequest,
    val certificateSigning: AppDeviceProvisioningCertificateSigningRequest
)
