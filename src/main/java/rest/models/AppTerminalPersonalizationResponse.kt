/*
 * Holds a terminal personalization result for kotlinx.serialization; every payload field is
 * nullable, and apiStatus falls back to UNKNOWN when the input omits it.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName gives the class a fixed serial name that does not depend on its Kotlin package.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppTerminalPersonalizationResponse")
data class AppTerminalPersonalizationResponse(
    val flowId: String?,
    val terminalId: String?,
    val merchant: AppMerchant?,
    val institutions: Set<String>?,
    val legacyInformation: AppTerminalPersonalizationLegacyInformation?,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN
) : ApiResponse
