/*
 * Wraps a single checkout identifier for kotlinx serialization under the field name checkoutId.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.sdkphonepos.rest.models.AppCheckoutUnlockRequest")
data class AppCheckoutUnlockRequest(
    @SerialName("checkoutId")
    val checkoutId: String
)
