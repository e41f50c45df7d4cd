/*
 * Serializable API response with nullable flow, institution and send-info fields; apiStatus falls
 * back to UNKNOWN when absent.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppPersoAuthFlowOTPSendInfoResponse(
    val flowId: String?,
    val institution: String?,
    val sendInfo: String?,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
) : ApiResponse
