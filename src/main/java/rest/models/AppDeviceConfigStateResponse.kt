package rest.models

import kotlinx.serialization.Serializable

/**
 * Device configuration state response.
 */
@Serializable
data class AppDeviceConfigStateResponse(
    val endpointConfig: AppConfigStateInfo?,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
) : ApiResponse
