/*
 * Holds a device configuration reply and reports an API status through the ApiResponse contract.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * On decode, a missing apiStatus falls back to UNKNOWN and a missing deviceConfig to null.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppDeviceConfigResponse")
data class AppDeviceConfigResponse(
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
    val deviceConfig: AppDeviceConfig? = null
) : ApiResponse
