/*
 * Serializable pair of string identifiers for an institution and a merchant.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppMerchant(
    val institution: String,
    val merchantId: String
)
