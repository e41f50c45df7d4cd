/*
 * Serializable request body carrying a terminal id and an updated-at timestamp, both nullable.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppCheckoutStockRequest")
data class AppCheckoutStockRequest (
    val terminalId: String?,
    val updatedAt: String?
)
