/*
 * Serializable request body with no fields, registered under its App-prefixed serial name.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppCheckoutFetchRequest")
internal class CheckoutFetchRequest
