/*
 * Serializable response wrapping a possibly null payment gateway configuration, with an apiStatus
 * that falls back to UNKNOWN when absent.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppPaymentGatewayConfigResponse")
internal data class PaymentGatewayConfigResponse(
    val paymentGatewayConfig: AppPaymentGatewayConfig?,
    override val apiStatus: AppApiStatus = AppApiStatus.UNKNOWN
): ApiResponse {
    /**
     * Prints the App-prefixed name that matches the serial name, not the Kotlin class name.
     */
    override fun toString() =
        "AppPaymentGatewayConfigResponse(paymentGatewayConfig=$paymentGatewayConfig, apiStatus=$apiStatus)"
}
