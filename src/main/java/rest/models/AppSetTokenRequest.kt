/*
 * Serializable request body that carries one token string under a fixed serial name.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppSetTokenRequest")
data class AppSetTokenRequest(
    val token: String
)
