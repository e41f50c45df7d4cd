/*
 * Builds Request2 results through a suspending load while holding an ApiClient and a PaymentSdk.
 */
package app.garnomex.flow

import app.tls.ApiClient
import bridge.PaymentSdk

class RequestLoader(
    private val loader: ApiClient,
    private val repository: PaymentSdk,
) {

    suspend fun load(id: Int, date: String): Request2 {
        return Request2()
    }

    /**
     * Tag and value pair that load returns.
     */
    data class Request2(
        val tag: String = "",
        val value: String = "",
    )
}
