/*
 * Serializable response holding only deviceId, which has no default, so decoding fails when it is
 * absent.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppDeviceProvisioningFingerprintResponse")
data class AppDeviceProvisioningFingerprintResponse(
    val deviceId: String,
)
