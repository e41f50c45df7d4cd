/*
 * Serializable request body carrying a checkout's id, cart items, tax lines, tax sum and integer
 * total.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppCheckoutUpdateRequest(
    val checkoutId: String,
    val cartItems: List<AppCheckoutCartItem>,
    val taxItems: List<AppCheckoutTaxItem>,
    val taxSum: AppCheckoutTaxItem,
    val total: Int,
)
