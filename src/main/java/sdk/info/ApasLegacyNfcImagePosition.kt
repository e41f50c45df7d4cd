package sdk.info

/** Where the legacy NFC image is shown. */
enum class ApasLegacyNfcImagePosition { NO_IMAGE }
