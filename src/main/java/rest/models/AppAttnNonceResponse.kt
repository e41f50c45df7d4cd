/*
 * Serializable nonce reply implementing ApiResponse; a missing nonce decodes as null and a missing
 * status as UNKNOWN.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppAttnNonceResponse")
data class AppAttnNonceResponse(
    val nonce: String? = null,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN
) : ApiResponse
