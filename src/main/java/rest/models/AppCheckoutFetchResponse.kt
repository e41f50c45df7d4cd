/*
 * Holds a serializable checkout-fetch payload whose data fields all default to null and turns it
 * into a CheckoutFetchResult. A missing field makes the conversion throw GarnoMexException with
 * INVALID_PAYLOAD_CONTENT.
 */
package rest.models

import com.calderex.sdkphonepos.ErrorCode
import com.calderex.sdkphonepos.aidl.checkout.CheckoutFetchResult
import com.calderex.sdkphonepos.errorhandling.GarnoMexException
import kotlinx.serialization.Serializable

/**
 * apiStatus falls back to UNKNOWN when absent, unlike the data fields, which fall back to null.
 */
@Serializable
internal data class AppCheckoutFetchResponse(
    val checkoutId: String? = null,
    val itemsInCheckout: Int? = null,
    val total: Int? = null,
    val state: AppCartCheckoutState? = null,
    val receiptLink: String? = null,
    val updatedAt: String? = null,

    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
) : ApiResponse {

    /**
     * Fields are checked in declaration order, so only the first null one is named in the error,
     * and the partly filled result is discarded by the throw.
     */
    fun toCheckoutFetchResult(): CheckoutFetchResult {
        return CheckoutFetchResult().also { ret ->
            ret.checkoutId = checkoutId ?: throw GarnoMexException(
                ErrorCode.INVALID_PAYLOAD_CONTENT,
                "checkoutFetchResponse/checkoutId is null"
            )
            ret.itemsInCheckout = itemsInCheckout ?: throw GarnoMexException(
                ErrorCode.INVALID_PAYLOAD_CONTENT,
                "checkoutFetchResponse/itemsInCheckout is null"
            )
            ret.total = total ?: throw GarnoMexException(
                ErrorCode.INVALID_PAYLOAD_CONTENT,
                "checkoutFetchResponse/total is null"
            )
            // A null state throws before its aidl property is read.
            ret.state = (state ?: throw GarnoMexException(
                ErrorCode.INVALID_PAYLOAD_CONTENT,
                "checkoutFetchResponse/state is null"
            )).aidl
            ret.receiptLink = receiptLink ?: throw GarnoMexException(
                ErrorCode.INVALID_PAYLOAD_CONTENT,
                "checkoutFetchResponse/receiptLink is null"
            )
            ret.updatedAt = updatedAt ?: throw GarnoMexException(
                ErrorCode.INVALID_PAYLOAD_CONTENT,
                "checkoutFetchResponse/updatedAt is null"
            )
        }
    }
}
