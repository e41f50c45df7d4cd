/*
 * Supplies RiveAsset swatches as a collection whose source and order implementations decide.
 */
package app.theme;

import app.asset.config.RiveAsset;

import java.util.Collection;

public interface AssetConfig {
    Collection<RiveAsset> getSwatches();
}
