/*
 * Serializable request with only a flowId; it has no default, so decoding fails without it.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppPersoAuthFlowResendRequest")
data class AppPersoAuthFlowResendRequest(
    val flowId: String,
)
