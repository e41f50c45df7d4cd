/*
 * Serializable request that pairs a flow id with a challenge response; both fields are required
 * and non-null.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppPersoAuthFlowChallengeRequest")
data class AppPersoAuthFlowChallengeRequest(
    val flowId: String,
    val challengeResponse: AppChallengeResponse
)
