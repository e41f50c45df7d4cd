/*
 * Decodes the checkout-creation reply into a serializable model whose fields are all nullable with
 * defaults, so missing keys decode as null and apiStatus as UNKNOWN. toCheckoutCreateResult then
 * copies the fields into a CheckoutCreateResult. It throws GarnoMexException with
 * INVALID_PAYLOAD_CONTENT at the first null among checkoutId, state and updatedAt, checked in that
 * order.
 */
package rest.models

import com.calderex.sdkphonepos.ErrorCode
import com.calderex.sdkphonepos.aidl.checkout.CheckoutCreateResult
import com.calderex.sdkphonepos.errorhandling.GarnoMexException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppCheckoutCreateResponse")
internal data class CheckoutCreateResponse(
    val checkoutId: String? = null,
    val state: AppCartCheckoutState? = null,
    val updatedAt: String? = null,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN
): ApiResponse {
    fun toCheckoutCreateResult() = CheckoutCreateResult()
        .also { result ->
            result.checkoutId = checkoutId ?: throw GarnoMexException(ErrorCode.INVALID_PAYLOAD_CONTENT, "checkoutCreateResponse/checkoutId is null")
            // Throws both when state is null and when its aidl value is null.
            result.state = state?.aidl ?: throw GarnoMexException(ErrorCode.INVALID_PAYLOAD_CONTENT, "checkoutCreateResponse/state is null")
            result.updatedAt = updatedAt ?: throw GarnoMexException(ErrorCode.INVALID_PAYLOAD_CONTENT, "checkoutCreateResponse/updatedAt is null")
        }

    override fun toString() =
        "AppCheckoutCreateResponse(checkoutId=$checkoutId, state=$state, updatedAt=$updatedAt, apiStatus=$apiStatus)"
}
