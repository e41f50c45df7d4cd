/*
 * Holds a serializable Compose theme definition: display and body font lists, typography size
 * overrides keyed by style name, and light, dark and optional high-contrast variants. assets()
 * gathers every RiveAsset the theme refers to, from the font entries and from each variant's
 * swatches. The two font-family builders load each font entry with a Context and drop any entry
 * whose loadFont yields null. If none remain, they fall back to a bundled resource.
 * toThemeTypographyConfigs turns the size map into ThemeTypographyConfig entries with numeric
 * keys.
 */
package app.asset.config

import android.content.Context
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.asset.core.AssetSource as AssetConfig
import app.theme.Token.namedColor as colorEntry
import com.calderex.sdkphonepos.FontResources
import com.calderex.sdkphonepos.aidl.theme.ThemeTypographyConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import logging.Logger as Logger2

/**
 * The highContrast default reads dark.brandLogo, so highContrast must stay declared after dark.
 * A custom dark then also changes that default.
 */
@Serializable
@SerialName("com.calderex.sdkphonepos.theme.model.AssetConfigCompose")
data class AssetConfigCompose(
    val displayFontFamily: List<AssetConfigComposeFont> =
        listOf(
            AssetConfigComposeFont(
                RiveAsset.RawResourceAsset(FontResources.displayRes),
                FontWeight.ExtraLight,
                FontStyle.Normal,
            )
        ),
    val bodyFontFamily: List<AssetConfigComposeFont> =
        listOf(
            AssetConfigComposeFont(
                RiveAsset.RawResourceAsset(FontResources.bodyRes),
                FontWeight.Normal,
                FontStyle.Normal,
            )
        ),
    val typographySizes: Map<String, Float> = emptyMap(),
    val light: ComposeVariant = ComposeVariant(),
    val dark: ComposeVariant = ComposeVariant(),
    // High contrast defaults to the dark base asset with a fixed yellow/black/white palette
    val highContrast: ComposeVariant? =
        ComposeVariant(
            brandLogo = dark.brandLogo,
            colors =
                mapOf(
                    colorEntry("primary", 0xFFFFFF00),
                    colorEntry("onPrimary", 0xFF000000),
                    colorEntry("background", 0xFF000000),
                    colorEntry("onBackground", 0xFFFFFFFF),
                    colorEntry("surface", 0xFF000000),
                    colorEntry("onSurface", 0xFFFFFFFF),
                    colorEntry("surfaceVariant", 0xFF000000),
                    colorEntry("onSurfaceVariant", 0xFFFFFFFF),
                ),
        ),
) : AssetConfig {
    fun getTypographySize(key: String, defaultSize: TextUnit): TextUnit {
        // Sizes are stored as plain floats and read as sp. For example, with {"bodyLarge": 18f},
        // "bodyLarge" gives 18.sp and "bodySmall" gives defaultSize unchanged.
        return typographySizes[key]?.sp ?: defaultSize
    }

    /**
     * The result lists display fonts, then body fonts, then light, dark and high-contrast
     * swatches. A null highContrast adds nothing, and the concatenation keeps duplicates.
     */
    override fun assets(): Collection<RiveAsset> =
        displayFontFamily.map { it.assets() }.flatten() +
            bodyFontFamily.map { it.assets() }.flatten() +
            light.swatches +
            dark.swatches +
            (highContrast?.swatches ?: emptyList())

    fun createBodyFontFamily(context: Context): FontFamily {
        val resources: MutableList<Font> =
            bodyFontFamily.mapNotNull { it.loadFont(context) }.toMutableList()

        // The list is empty when bodyFontFamily is empty or when every entry's loadFont returned
        // null.
        if (resources.isEmpty()) {
            Logger2.warn("Zero valid body fonts, check theme definition! Falling back...")

            // The fallback uses the bundled body resource with Compose's default weight and style.
            return FontFamily(Font(FontResources.bodyRes))
        }

        return FontFamily(resources)
    }

    fun createDisplayFontFamily(context: Context): FontFamily {
        val resources: MutableList<Font> =
            displayFontFamily.mapNotNull { it.loadFont(context) }.toMutableList()

        // The list is empty here under the same conditions as for body fonts.
        if (resources.isEmpty()) {
            Logger2.warn("Zero valid display fonts, check theme definition! Falling back...")

            // The fallback keeps ExtraLight, the same weight as the default displayFontFamily
            // entry.
            return FontFamily(Font(FontResources.displayRes, FontWeight.ExtraLight))
        }

        return FontFamily(resources)
    }

    // Maps the typography style names to their numeric keys; unknown names are skipped
    fun toThemeTypographyConfigs(): List<ThemeTypographyConfig> =
        typographySizes.mapNotNull { (name, size) ->
            val config = ThemeTypographyConfig()
            // The size is copied as a raw float, with no sp conversion.
            config.size = size
            // For example, {"titleLarge": 22f, "custom": 9f} yields one config with key 6 and size
            // 22. "custom" reaches else, and the labelled return drops it from mapNotNull. Output
            // order follows the map's iteration order.
            config.key =
                when (name) {
                    "displayLarge" -> 0
                    "displayMedium" -> 1
                    "displaySmall" -> 2
                    "headlineLarge" -> 3
                    "headlineMedium" -> 4
                    "headlineSmall" -> 5
                    "titleLarge" -> 6
                    "titleMedium" -> 7
                    "titleSmall" -> 8
                    "bodyLarge" -> 9
                    "bodyMedium" -> 10
                    "bodySmall" -> 11
                    "labelLarge" -> 12
                    "labelMedium" -> 13
                    "labelSmall" -> 14
                    else -> return@mapNotNull null
                }
            // Returning config as the lambda's last expression keeps this entry in the result.
            config
        }
}
