/*
 * Ties each storage purpose to a string key and a ConfigState value, and finds a purpose again
 * from its key.
 */
package rest.models

import bridge.ConfigState

/**
 * purpose for which we store a value
 */
enum class StoragePurpose(val key: String, val storageItem: ConfigState) {
    /**
     * Every key here equals the constant's name, and keys must stay distinct, since findByKey
     * returns only the first match.
     */
    PERSONALIZATION("PERSONALIZATION", ConfigState.PURPOSE_PERSONALIZATION),
    DEVICE_INFO("DEVICE_INFO", ConfigState.PURPOSE_DEVICE_INFO),
    TERMINAL_CONFIG("TERMINAL_CONFIG", ConfigState.PURPOSE_TERMINAL_CONFIG),
    KEY_UPDATE("KEY_UPDATE", ConfigState.PURPOSE_KEY_UPDATE),
    PAYMENT("PAYMENT", ConfigState.PURPOSE_PAYMENT),
    ATTESTATION("ATTESTATION", ConfigState.PURPOSE_ATTESTATION),
    INTEGRITY("INTEGRITY", ConfigState.PURPOSE_INTEGRITY),
    TRANSACTION_HISTORY("TRANSACTION_HISTORY", ConfigState.PURPOSE_TRANSACTION_HISTORY),
    MIGRATION("MIGRATION", ConfigState.PURPOSE_MIGRATION),
    SESSION_HANDLING("SESSION_HANDLING", ConfigState.PURPOSE_SESSION_HANDLING),
    POINT_OF_SALE("POINT_OF_SALE", ConfigState.PURPOSE_POINT_OF_SALE);

    companion object {
        /**
         * Keys are compared exactly, so case matters: findByKey("payment") returns null, and any
         * unknown key gives null rather than an exception.
         */
        fun findByKey(key: String): StoragePurpose? {
            return entries.find {it.key == key}
        }
    }
}
