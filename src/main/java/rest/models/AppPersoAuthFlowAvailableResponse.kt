/*
 * Serializable response carrying a terminal id, its available personalization flow types and,
 * through ApiResponse, an apiStatus that defaults to UNKNOWN.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, terminalId and availableFlowTypes have no defaults, so they must be
 * present in the input even though they may be null.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppPersoAuthFlowAvailableResponse")
data class AppPersoAuthFlowAvailableResponse(
    val terminalId: String?,
    val availableFlowTypes: Set<AppPersonalizationFlowType>?,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN
) : ApiResponse
