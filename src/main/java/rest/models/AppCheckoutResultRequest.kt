/*
 * Kotlinx-serializable data class carrying a checkout id with merchant and transaction data in one
 * request body.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppCheckoutResultRequest")
data class AppCheckoutResultRequest(
    val checkoutId: String,
    val merchantData: CheckoutMerchantData,
    val transactionData: AppCheckoutTransactionData
) {
    /**
     * Empty companion gives a target for companion extension functions.
     */
    companion object
}
