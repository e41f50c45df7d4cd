/*
 * Serializable API response reporting a config state for each of five areas, with apiStatus
 * satisfying ApiResponse.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppTerminalConfigStateResponse(
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
    val paymentGatewayConfig: AppConfigStateInfo? = null,
    val attestationConfig: AppConfigStateInfo? = null,
    val themeConfig: AppConfigStateInfo? = null,
    val deviceConfig: AppConfigStateInfo? = null,
    val apasConfig: AppConfigStateInfo? = null
) : ApiResponse
