package app.crypto

import java.security.MessageDigest

/**
 * The client configuration that the key-attestation check, the API client and the theme loader
 * are built with; only their native bodies read it.
 */
class ClientConfig {
    /** The SHA-512 digest of [bytes]; the theme loader compares a downloaded archive's with its stored hash. */
    fun sha512(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-512").digest(bytes)
}
