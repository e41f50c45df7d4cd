package rest.models

import com.calderex.sdkphonepos.ErrorCode
import com.calderex.sdkphonepos.aidl.checkout.CheckoutResult
import com.calderex.sdkphonepos.errorhandling.GarnoMexException
import kotlinx.serialization.Serializable

/** The PoS result response of a checkout.
 *
 * @constructor Creates an instance of [AppCheckoutResultResponse].
 *
 * @property checkoutId The checkout ID as provided during checkout session creation.
 * @property itemsInCheckout The number of item to be paid.
 * @property total The total amount to be paid.
 * @property state The result of the checkout.
 * @property receiptLink The URL where to access the receipt.
 * @property receiptData Additional information about the receipt.
 * @property updatedAt Timestamp of the last update.
 * @property apiStatus Flag that contains information about the status of the response handling */
@Serializable
public data class AppCheckoutResultResponse(
  public val checkoutId: String? = null,
  public val itemsInCheckout: Int? = null,
  public val total: Int? = null,
  public val state: AppCartCheckoutState? = null,
  public val receiptLink: String? = null,
  public val receiptData: AppCheckoutReceiptData? = null,
  public val updatedAt: String? = null,
  override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN
) : ApiResponse {

  /** Returns a [CheckoutResult] if [checkoutId], [state], [receiptLink], [receiptData], [updatedAt] are not null;
   * otherwise it'll throw an [GarnoMexException] with [ErrorCode.INVALID_PAYLOAD_CONTENT]. A missing
   * [itemsInCheckout] or [total] becomes 0. */
  internal fun toCheckoutResult() = CheckoutResult().apply {
    // The throwing lambda means a missing field raises GarnoMexException with
    // INVALID_PAYLOAD_CONTENT instead of require's IllegalArgumentException. Fields are checked in
    // order, so only the first missing one is reported.
    require(this@AppCheckoutResultResponse.checkoutId != null) {
      throw GarnoMexException(ErrorCode.INVALID_PAYLOAD_CONTENT,
                              message = "checkoutResultResponse/checkoutId is null")
    }
    this.checkoutId = this@AppCheckoutResultResponse.checkoutId
    // A missing count and a real 0 become the same value, and the same holds for total below.
    this.itemsInCheckout = this@AppCheckoutResultResponse.itemsInCheckout ?: 0
    this.total = this@AppCheckoutResultResponse.total ?: 0
    require(this@AppCheckoutResultResponse.state != null) {
      throw GarnoMexException(ErrorCode.INVALID_PAYLOAD_CONTENT,
                              message = "checkoutResultResponse/state is null")
    }
    // The require above smart-casts state to non-null, which allows the direct .aidl access.
    this.state = this@AppCheckoutResultResponse.state.aidl
    require(this@AppCheckoutResultResponse.receiptLink != null) {
      throw GarnoMexException(ErrorCode.INVALID_PAYLOAD_CONTENT,
                              message = "checkoutResultResponse/receiptLink is null")
    }
    this.receiptLink = this@AppCheckoutResultResponse.receiptLink

    // Uses an elvis throw instead of require because receiptData must be converted before it is
    // assigned.
    this.receiptData = this@AppCheckoutResultResponse.receiptData?.toReceiptData()
      ?: throw GarnoMexException(ErrorCode.INVALID_PAYLOAD_CONTENT,
                                 message = "checkoutResultResponse/receiptData is null")

    require(this@AppCheckoutResultResponse.updatedAt != null) {
      throw GarnoMexException(ErrorCode.INVALID_PAYLOAD_CONTENT,
                              message = "checkoutResultResponse/updatedAt is null")
    }
    this.updatedAt = this@AppCheckoutResultResponse.updatedAt
  }
}
