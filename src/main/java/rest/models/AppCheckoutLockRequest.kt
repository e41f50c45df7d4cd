/*
 * Serializable request body that carries only the identifier of the checkout to lock.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppCheckoutLockRequest(
    val checkoutId: String,
)
