/*
 * Lists status codes for crypto steps such as decryption, key lookup, ECDH, KDF and digests. OK is
 * the one success value and the rest name a failure reason. kotlinx.serialization writes each
 * value as its constant name by default.
 */
package rest.models

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.calderex.sdkphonepos.rest.models.AppCryptoStatus")
enum class AppCryptoStatus {
    UNKNOWN,
    JSON_PARSING_ERROR,
    DECRYPT_NOT_POSSIBLE,
    KEY_NOT_FOUND,
    DIGEST_VERIFICATION_FAILED,
    DEVICE_NOT_FOUND,
    KEY_GENERATION_NOT_POSSIBLE,
    ECDH_NOT_POSSIBLE,
    KDF_NOT_POSSIBLE,
    ENCRYPTION_NOT_POSSIBLE,
    OK,
    DIGEST_GENERATION_FAILED,
}
