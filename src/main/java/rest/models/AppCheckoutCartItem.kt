/*
 * Serializable record of one checkout cart line: product identifiers, quantity, integer price with
 * currency, price-type flags and tax data.
 */
package rest.models

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer, and property names serve as the encoded field
 * names.
 */
@Serializable
data class AppCheckoutCartItem(
    val eanCode: String,
    val productId: String,
    val name: String,
    val quantity: Int,
    val price: Int,
    val currency: String,
    val discountedPrice: Boolean,
    val rewardCardPrice: Boolean,
    val taxRate: Int,
    val taxCategory: String,
    val updatedAt: String,
)
