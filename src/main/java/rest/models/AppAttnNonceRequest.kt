/*
 * Serializable request body that carries only the nonce length being asked for.
 */
package rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name stays the same even if the class changes package.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppAttnNonceRequest")
data class AppAttnNonceRequest(
    val length: Int,
)
