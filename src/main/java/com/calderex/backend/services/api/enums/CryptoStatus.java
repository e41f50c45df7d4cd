/*
 * Gson matches by constant name, so a renamed constant stops matching its status, and a status
 * missing here is read as null.
 */
package com.calderex.backend.services.api.enums;

/**
 * Status of the backend's handling of an encrypted payload; Gson reads it by constant name
 * (the same names as the backend's AppCryptoStatus).
 */
public enum CryptoStatus {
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
    DIGEST_GENERATION_FAILED
}
