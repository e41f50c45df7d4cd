/*
 * Holds the deserialized body of a checkout update and turns it into the `CheckoutUpdateResult`
 * type from the aidl package. Every field is nullable, so partial payloads still deserialize. The
 * conversion rejects any missing field by throwing `GarnoMexException` with
 * `INVALID_PAYLOAD_CONTENT`, and `apiStatus` defaults to `UNKNOWN` when absent.
 */
package rest.models

import com.calderex.sdkphonepos.ErrorCode
import com.calderex.sdkphonepos.aidl.checkout.CheckoutUpdateResult
import com.calderex.sdkphonepos.errorhandling.GarnoMexException
import kotlinx.serialization.Serializable

@Serializable
internal data class AppCheckoutUpdateResponse(
    val checkoutId: String? = null,
    val itemsInCheckout: Int? = null,
    val total: Int? = null,
    val state: AppCartCheckoutState? = null,
    val updatedAt: String? = null,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
) : ApiResponse {

    /**
     * Fields are checked in declaration order, so the first null decides the message. For example,
     * with `checkoutId` and `itemsInCheckout` set but `total` null, the exception names total, and
     * `state` and `updatedAt` are never read.
     */
    fun toCheckoutUpdateResult(): CheckoutUpdateResult = CheckoutUpdateResult().apply {
        this.checkoutId = this@AppCheckoutUpdateResponse.checkoutId ?: throw GarnoMexException(ErrorCode.INVALID_PAYLOAD_CONTENT, "checkoutUpdateResponse/checkoutId is null")
        this.itemsInCheckout = this@AppCheckoutUpdateResponse.itemsInCheckout ?: throw GarnoMexException(ErrorCode.INVALID_PAYLOAD_CONTENT, "checkoutUpdateResponse/itemsInCheckout is null")
        this.total = this@AppCheckoutUpdateResponse.total ?: throw GarnoMexException(ErrorCode.INVALID_PAYLOAD_CONTENT, "checkoutUpdateResponse/total is null")
        this.state = this@AppCheckoutUpdateResponse.state?.aidl
            ?: throw GarnoMexException(ErrorCode.INVALID_PAYLOAD_CONTENT, "checkoutUpdateResponse/state is null")
        this.updatedAt = this@AppCheckoutUpdateResponse.updatedAt
            ?: throw GarnoMexException(ErrorCode.INVALID_PAYLOAD_CONTENT, "checkoutUpdateResponse/updatedAt is null")
    }

}
