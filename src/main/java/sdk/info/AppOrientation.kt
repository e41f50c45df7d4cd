package sdk.info

/** The SDK app's screen orientation setting. */
enum class AppOrientation { NONE, PORTRAIT, LANDSCAPE }
