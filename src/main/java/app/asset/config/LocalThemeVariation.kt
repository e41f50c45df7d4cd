package app.asset.config

import androidx.compose.material3.ColorScheme

/**
 * The theme variation in effect: dark flag, Rive configuration, Rive fonts and variant, Compose
 * variant and Compose color scheme.
 */
data class LocalThemeVariation(
    val isDark: Boolean,
    val riveConfig: RiveConfig,
    val riveDisplayFont: RiveAsset,
    val riveBodyFont: RiveAsset,
    val riveVariant: AssetConfigRiveVariant,
    val composeVariant: ComposeVariant,
    val composeColorScheme: ColorScheme,
)
