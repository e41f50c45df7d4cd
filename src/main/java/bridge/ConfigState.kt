/*
 * Each constant names one slot in PaymentSdk's value map. The PURPOSE_ keys come first, then the
 * recovery UID, then the theme's five keys.
 */
package bridge

/**
 * The keys of the SDK's stored values ([PaymentSdk]): the storage purposes of
 * [rest.models.StoragePurpose] and the stored request values such as the recovery UID.
 */
enum class ConfigState {
    PURPOSE_PERSONALIZATION,
    PURPOSE_DEVICE_INFO,
    PURPOSE_TERMINAL_CONFIG,
    PURPOSE_KEY_UPDATE,
    PURPOSE_PAYMENT,
    PURPOSE_ATTESTATION,
    PURPOSE_INTEGRITY,
    PURPOSE_TRANSACTION_HISTORY,
    PURPOSE_MIGRATION,
    PURPOSE_SESSION_HANDLING,
    PURPOSE_POINT_OF_SALE,
    REQUEST_RECOVERY_UID,
    // The stored theme: its config, that config's hash and the three archives it names.
    THEME_CONFIG,
    HASH_THEME_CONFIG,
    /**
     * The three archive keys end in TAR_ZST, matching ArchiveFormat's .tar.zst suffix.
     */
    RIVE_TAR_ZST,
    ASSETS_TAR_ZST,
    EXTENSION_TAR_ZST,
}
