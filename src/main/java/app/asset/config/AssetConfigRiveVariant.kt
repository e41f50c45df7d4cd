package app.asset.config

import androidx.compose.ui.graphics.Color
import app.asset.core.AssetSource
import app.font.BinaryResourceSerializer
import app.font.ColorSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Rive variant of the asset configuration: image assets plus color, number and string values, each
 * keyed by name. All maps are empty by default.
 */
@Serializable
@SerialName("com.example.sdkphonepos.theme.model.AssetConfigRiveVariant")
data class AssetConfigRiveVariant(
    val images: Map<String, @Serializable(with = BinaryResourceSerializer::class) RiveAsset> = emptyMap(),
    val colors: Map<String, @Serializable(with = ColorSerializer::class) Color> = emptyMap(),
    val numbers: Map<String, Float> = emptyMap(),
    val strings: Map<String, String> = emptyMap(),
) : AssetSource {

    /**
     * Only image entries count as assets; colors, numbers and strings are left out. An asset
     * stored under two names appears twice, once per name.
     */
    override fun assets(): Collection<RiveAsset> = images.values

}
