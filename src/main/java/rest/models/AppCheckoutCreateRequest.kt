/*
 * Serializable request body holding a cart id and a terminal id, both required and non-null.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppCheckoutCreateRequest")
data class AppCheckoutCreateRequest(
    val cartId: String,
    val terminalId: String,
)
