/*
 * Serializable reply to an authentication challenge. Absent challengeResult or
 * personalizationAllowed fields decode as false, and an absent apiStatus decodes as UNKNOWN.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppPersoAuthFlowChallengeResponse")
data class AppPersoAuthFlowChallengeResponse(
    val flowId: String?,
    val challengeResult: Boolean = false,
    val personalizationAllowed: Boolean = false,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN
) : ApiResponse
