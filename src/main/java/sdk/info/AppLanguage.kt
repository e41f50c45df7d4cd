package sdk.info

/** The SDK app's language setting. */
enum class AppLanguage { ENGLISH }
