/*
 * Decodes a checkout stock reply and converts it into the aidl CheckoutStockResult. A payload
 * without a "stock" field decodes to null through the default and so reaches the exception path of
 * toCheckoutStockResult, while a missing apiStatus becomes UNKNOWN.
 */
package rest.models

import com.calderex.sdkphonepos.ErrorCode
import com.calderex.sdkphonepos.aidl.checkout.CheckoutStockResult
import com.calderex.sdkphonepos.errorhandling.GarnoMexException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppCheckoutStockResponse")
data class AppCheckoutStockResponse(
    val stock: List<CheckoutStockItem>? = null,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN
) : ApiResponse {

    /**
     * A missing stock list throws GarnoMexException with INVALID_PAYLOAD_CONTENT. An empty list
     * gives a result with empty stock.
     */
    fun toCheckoutStockResult(): CheckoutStockResult {

        val result = CheckoutStockResult()

        // The let block yields Unit, never null, so the elvis branch runs only when stock itself
        // is null.
        this.stock?.let {


            result.stock = it.map { item ->

                item.toStockItem()

            }

        }

            ?: throw GarnoMexException(

                ErrorCode.INVALID_PAYLOAD_CONTENT,
                message = "checkoutFetchResponse/checkoutId is null"

            )

        return result
    }
}
