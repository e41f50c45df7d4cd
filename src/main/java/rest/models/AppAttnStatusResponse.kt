/*
 * Serializable response in which every property has a default, so absent keys decode to NONE, an
 * empty list, GRAY and UNKNOWN.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppAttnStatusResponse")
data class AppAttnStatusResponse(
    val securityAction: AppSecurityAction = AppSecurityAction.NONE,
    val appActions: List<String> = listOf(),

    val securityColor: AppSecurityColor = AppSecurityColor.GRAY,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
) : ApiResponse
