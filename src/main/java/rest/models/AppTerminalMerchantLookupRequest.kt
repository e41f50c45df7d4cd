/*
 * Holds an external client identifier and an external merchant identifier as one
 * kotlinx-serializable value.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName gives the serial descriptor a fixed name, which becomes the type discriminator
 * value if this class is serialized polymorphically.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppTerminalMerchantLookupRequest")
internal data class AppTerminalMerchantLookupRequest(
    val externalClientId: String,
    val externalMerchantId: String,
)
