/*
 * Two int ids, ten apart, in static fields any code can reassign.
 */
package com.calderex.sdkphonepos;

/**
 * Resource ids.
 */
public final class AssetOverride {

    private AssetOverride() {
        super();
    }

    public static int baseAsset = 2131230720;

    public static int overrideAsset = 2131230730;
}
