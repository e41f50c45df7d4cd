/*
 * Serializable request body carrying an API key, secret and package ID.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the fields has a default, so decoding fails when any of them is absent.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppDeviceProvisioningClientIdentificationRequest")
data class AppDeviceProvisioningClientIdentificationRequest(
    val apiKey: String,
    val apiSecret: String,
    val packageId: String,
)
