package app.asset.config

/**
 * Theme built from an [AssetConfig] and a [RiveConfig].
 */
data class AuthenticTheme(
    val assetConfig: AssetConfig = AssetConfig(),
    val riveConfig: RiveConfig = RiveConfig()
)
