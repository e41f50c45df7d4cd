/*
 * Serializable payment-history filter whose four fields are all optional and default to null when
 * absent.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppPaymentHistoryFilter")
data class AppPaymentHistoryFilter(
    val filterName: String? = null,
    val value: String? = null,
    val from: String? = null,
    val to: String? = null
)
