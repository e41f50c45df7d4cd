/*
 * One constant, whose key is its own enum name, "NO_IMAGE", read fresh on each access.
 */
package sdk.info

/** Where the legacy NFC image is shown; key is the text the settings row shows. */
enum class ApasLegacyNfcImagePosition { NO_IMAGE;

    val key: String get() = name
}
