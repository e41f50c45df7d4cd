/*
 * Kotlinx-serializable paged history query in which every field has a default, so an empty JSON
 * object decodes to page 1 with 25 items and no filters.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppPaymentHistoryTransactionRequest")
data class AppPaymentHistoryTransactionRequest(
    val uid: String? = null,
    var terminalId: String? = null,
    var merchantId: String? = null,
    val filters: List<AppPaymentHistoryFilter>? = null,
    val page: Int? = 1,
    val itemCountForPage: Int? = 25
) {
    companion object
}
