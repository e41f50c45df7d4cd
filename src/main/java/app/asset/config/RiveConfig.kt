/*
 * Describes four Rive animations that kotlinx.serialization reads through
 * BinaryResourceSerializer. A field absent from the input keeps its default, a raw-resource asset.
 * As an AssetSource it lists all four, so the loader can collect their bytes.
 */
package app.asset.config

import app.asset.core.AssetSource
import app.font.BinaryResourceSerializer
import kotlinx.serialization.Serializable

/**
 * The theme's Rive animations (`rive.json` of the rive archive); each falls back to the bundled
 * animation whose raw resource id [com.calderex.sdkphonepos.RiveConfig] holds.
 */
@Serializable
data class RiveConfig(
    @Serializable(with = BinaryResourceSerializer::class) val defaultAnimation: RiveAsset =
        RiveAsset.RawResourceAsset(com.calderex.sdkphonepos.RiveConfig.defaultAnimation),
    @Serializable(with = BinaryResourceSerializer::class) val loadingAnimation: RiveAsset =
        RiveAsset.RawResourceAsset(com.calderex.sdkphonepos.RiveConfig.loadingAnimation),
    @Serializable(with = BinaryResourceSerializer::class) val successAnimation: RiveAsset =
        RiveAsset.RawResourceAsset(com.calderex.sdkphonepos.RiveConfig.successAnimation),
    @Serializable(with = BinaryResourceSerializer::class) val failureAnimation: RiveAsset =
        RiveAsset.RawResourceAsset(com.calderex.sdkphonepos.RiveConfig.failureAnimation),
) : AssetSource {
    /**
     * The order is fixed: default, loading, success, failure. The list always has four entries,
     * and an asset held by two fields appears twice.
     */
    override fun assets(): Collection<RiveAsset> =
        listOf(defaultAnimation, loadingAnimation, successAnimation, failureAnimation)
}
