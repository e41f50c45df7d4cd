/*
 * Holds an encrypted payload with its digests, device id and crypto status; every field defaults
 * to null when absent.
 */
package rest.models

import kotlinx.serialization.Serializable

@Serializable
data class AppEncryptedPayload(
    val deviceId: String? = null,

    val payload: String? = null,

    val digest: String? = null,

    val hmacDigest: String? = null,

    val cryptoStatus: AppCryptoStatus? = null
)
