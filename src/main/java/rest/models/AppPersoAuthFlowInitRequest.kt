/*
 * Serializable request that carries a terminal ID and a personalization flow type under a fixed
 * serial name.
 */
package rest.models

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppPersoAuthFlowInitRequest")
data class AppPersoAuthFlowInitRequest(val terminalId: String, val flowType: AppPersonalizationFlowType)
