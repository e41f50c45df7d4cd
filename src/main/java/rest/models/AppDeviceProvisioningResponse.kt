/*
 * Serializable provisioning reply implementing ApiResponse, whose fingerprint, key-agreement and
 * certificate-signing parts may each be null.
 */
package rest.models

import kotlinx.serialization.Serializable

/**
 * Both statuses become UNKNOWN when the decoded input omits them.
 */
@Serializable
data class AppDeviceProvisioningResponse(
    val deviceFingerprint: AppDeviceProvisioningFingerprintResponse?,
    val keyAgreement: AppDeviceProvisioningDiffieHellmannKeyAgreementResponse?,
    val certificateSigning: AppDeviceProvisioningCertificateSigningResponse?,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
    val cryptoStatus: AppCryptoStatus = AppCryptoStatus.UNKNOWN,
) : ApiResponse
