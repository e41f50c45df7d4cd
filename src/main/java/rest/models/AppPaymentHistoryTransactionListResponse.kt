/*
 * Serializable page of payment-history transactions with paging counters, exposed through the
 * ApiResponse interface.
 */
package rest.models

import kotlinx.serialization.Serializable

/**
 * Defaults let kotlinx decode JSON that lacks any key; an absent apiStatus falls back to UNKNOWN.
 */
@Serializable
data class AppPaymentHistoryTransactionListResponse(
    val data: List<AppPaymentHistoryPayment>? = null,
    val pageNumber: Int? = null,
    val numberOfPages: Int? = null,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN,
) : ApiResponse
