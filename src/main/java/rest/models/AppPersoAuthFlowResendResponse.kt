/*
 * Deserializes a resend response; all three string fields may arrive null, and `apiStatus`
 * defaults to `UNKNOWN`.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
internal data class AppPersoAuthFlowResendResponse constructor(
    val flowId: String?,
    val institution: String?,
    val sendInfo: String?,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN
) : ApiResponse {

}
