/*
 * Serializable response that holds an optional config, an optional theme and an API status.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the input omits apiStatus, it decodes as UNKNOWN.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppApasConfigResponse")
data class AppApasConfigResponse(
    val apasConfig: AppApasConfig?,
    val apasTheme: AppApasTheme?,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
) : ApiResponse
