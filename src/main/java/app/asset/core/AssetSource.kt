/*
 * A single-method contract: an implementation returns every RiveAsset it names, as RiveConfig does
 * with its four animations.
 */
package app.asset.core

import app.asset.config.RiveAsset

/**
 * A section of the theme's asset configuration (a Rive variant, a Compose font, ...) that lists the
 * assets it names, so the theme loader can collect their bytes.
 */
interface AssetSource {
    fun assets(): Collection<RiveAsset>
}
