/*
 * Describes one theme font: its source asset (read from the "file" key), plus a weight and style
 * that default to Normal when absent. assets() reports that asset, and loadFont turns it into a
 * Compose Font. Raw resource assets become a resource font directly, while key assets have their
 * bytes loaded and passed to FontLoader.
 */
package app.asset.config

import android.content.Context
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.asset.core.AssetSource as AssetConfig
import app.font.BinaryResourceSerializer
import app.font.FontLoader
import app.font.FontStyleSerializer
import app.font.FontWeightSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.calderex.sdkphonepos.theme.model.AssetConfigComposeFont")
data class AssetConfigComposeFont(
    @SerialName("file")
    @Serializable(with = BinaryResourceSerializer::class)
    val font: RiveAsset,
    @Serializable(with = FontWeightSerializer::class)
    val weight: FontWeight = FontWeight.Normal,
    @Serializable(with = FontStyleSerializer::class)
    val style: FontStyle = FontStyle.Normal
) : AssetConfig {
    /**
     * The returned list always holds exactly this one font asset.
     */
    override fun assets(): Collection<RiveAsset> {
        return listOf(font)
    }

    fun loadFont(context: Context): Font? {
        // There is no else branch, so a new RiveAsset kind needs its own branch here.
        return when (font) {
            is RiveAsset.RawResourceAsset -> Font(font.resId, weight, style)
            is RiveAsset.KeyAsset -> {
                // If the key's bytes can't be loaded, loadFont returns null instead of a font.
                val bytes = font.loadBytes(context) ?: return null
                FontLoader.load(context, bytes, weight, style)
            }
        }
    }
}
