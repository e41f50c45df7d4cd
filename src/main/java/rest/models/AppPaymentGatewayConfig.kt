/*
 * Serializable gateway settings: primary and fallback ip and port, kept as strings, plus a list of
 * certificate strings.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName below fixes the serialized type name, independent of this package.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppPaymentGatewayConfig")
data class AppPaymentGatewayConfig(
    val institution: String,
    val profileName: String,
    val ip: String,
    val port: String,
    val fallbackIp: String,
    val fallbackPort: String,
    val certificates: List<String>,
)
