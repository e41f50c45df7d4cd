/*
 * Request body holding the API key and secret; neither has a default, so decoding fails if either
 * is missing.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppDeviceConfigStateRequest")
data class AppDeviceConfigStateRequest(
    @SerialName("apiKey")
    val apiKey: String,
    @SerialName("apiSecret")
    val apiSecret: String,
)
