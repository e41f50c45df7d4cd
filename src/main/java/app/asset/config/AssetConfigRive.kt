/*
 * Serializable Rive asset set with two fonts that default to raw font resources and go through
 * BinaryResourceSerializer, required light and dark variants, and an optional high-contrast
 * variant.
 */
package app.asset.config

import app.asset.core.AssetSource as AssetConfig
import app.font.BinaryResourceSerializer
import com.calderex.sdkphonepos.FontResources
import kotlinx.serialization.Serializable

@Serializable
data class AssetConfigRive(
    @Serializable(with = BinaryResourceSerializer::class) val displayFont: RiveAsset
        = RiveAsset.RawResourceAsset(FontResources.display),
    @Serializable(with = BinaryResourceSerializer::class) val bodyFont: RiveAsset
        = RiveAsset.RawResourceAsset(FontResources.body),
    val light: AssetConfigRiveVariant,
    val dark: AssetConfigRiveVariant,
    val highContrast: AssetConfigRiveVariant? = null,
) : AssetConfig {
    override fun assets(): Collection<RiveAsset> {
        // The order is display font, body font, light, dark, then high contrast; a null
        // high-contrast variant adds nothing, and duplicates are kept.
        return listOf(displayFont, bodyFont) + light.assets() + dark.assets() + (highContrast?.assets() ?: emptyList())
    }
}
