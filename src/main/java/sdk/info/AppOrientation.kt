/*
 * key returns the constant's name, so PORTRAIT shows as "PORTRAIT".
 */
package sdk.info

/** The SDK app's screen orientation setting; key is the text the settings row shows. */
enum class AppOrientation { NONE, PORTRAIT, LANDSCAPE;

    val key: String get() = name
}
