/*
 * Describes a payment history report result as a serializable ApiResponse. Every field has a
 * default, so a payload missing any of them still decodes, with apiStatus falling back to UNKNOWN.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppPaymentHistoryTransactionReportResponse")
internal data class PaymentHistoryTransactionReportResponse(
  val date: Long? = null,
  val status: String? = null,
  val msgKO: String? = null,
  val charges: Map<String, String>? = null,
  val refunds: Map<String, String>? = null,
  val netTotal: Map<String, String>? = null,
  override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
) : ApiResponse {
  /**
   * Prints the App-prefixed name from the serial name rather than the class name. Any null field
   * or map is appended as the text null.
   */
  override fun toString(): String = buildString {
    append("AppPaymentHistoryTransactionReportResponse(")
    append("date=")
    append(date)
    append(", status=")
    append(status)
    append(", msgKO=")
    append(msgKO)
    append(", charges=")
    append(charges)
    append(", refunds=")
    append(refunds)
    append(", netTotal=")
    append(netTotal)
    append(", apiStatus=")
    append(apiStatus)
    append(')')
  }
}
