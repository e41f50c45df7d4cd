/*
 * Serializable ApiResponse with nullable flow, terminal and device ids and flow type; apiStatus
 * falls back to UNKNOWN when missing.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppPersoAuthFlowInitResponse(
    val flowId: String?,
    val terminalId: String?,
    val deviceId: String?,
    val selectedFlowType: AppPersonalizationFlowType?,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
) : ApiResponse
