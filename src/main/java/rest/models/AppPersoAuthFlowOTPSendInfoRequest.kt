/*
 * Wraps a single flow identifier for kotlinx serialization; decoding fails if flowId is absent.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppPersoAuthFlowOTPSendInfoRequest")
data class AppPersoAuthFlowOTPSendInfoRequest(
    @SerialName("flowId")
    val flowId: String
)
