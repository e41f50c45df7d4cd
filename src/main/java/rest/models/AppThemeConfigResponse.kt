/*
 * Response carrying an optional theme configuration; with no per-field SerialName, the JSON keys
 * are the property names themselves.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppThemeConfigResponse")
data class AppThemeConfigResponse(
    val themeConfig: AppThemeConfig? = null,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
) : ApiResponse
