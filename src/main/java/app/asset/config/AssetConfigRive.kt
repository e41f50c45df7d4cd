package app.asset.config

import app.asset.AssetConfig
import app.font.BinaryResourceSerializer
import com.calderex.sdkphonepos.FontResources
import kotlinx.serialization.Serializable

/**
 * Fonts fall back to FontResources raw resources; light and dark variants have no default.
 */
@Serializable
data class AssetConfigRive(
    @Serializable(with = BinaryResourceSerializer::class) val displayFont: AssetEntry
        = AssetEntry.RawResourceAsset(resource = FontResources.display),
    @Serializable(with = BinaryResourceSerializer::class) val bodyFont: AssetEntry
        = AssetEntry.RawResourceAsset(resource = FontResources.body),
    val light: AssetConfigRiveVariant,
    val dark: AssetConfigRiveVariant,
    val highContrast: AssetConfigRiveVariant? = null,
) : AssetConfig {
    override fun assets(): Collection<AssetEntry> {
        // Fonts come first, then light, dark and high-contrast images; an absent high-contrast
        // variant adds none.
        return listOf(displayFont, bodyFont) + light.imageValues() + dark.imageValues() + (highContrast?.imageValues() ?: emptyList())
    }
}
