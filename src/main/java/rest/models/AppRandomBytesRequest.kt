/*
 * A serializable request for numBytes random bytes that also carries a nested device fingerprint
 * request object.
 */
package rest.models

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppRandomBytesRequest")
data class AppRandomBytesRequest(
    val numBytes: Int,
    val deviceFingerprint: AppDeviceProvisioningFingerprintRequest
)
