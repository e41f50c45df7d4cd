/*
 * Serializable request pairing appId with hardwareId; neither has a default, so decoding fails
 * without both.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppDeviceProvisioningFingerprintRequest")
data class AppDeviceProvisioningFingerprintRequest(
    val appId: String,
    val hardwareId: String,
)
