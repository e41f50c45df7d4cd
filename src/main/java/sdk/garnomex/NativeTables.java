/*
 * Loads the "sdkphonepos" library, then runs native initialisation before exposing the public
 * lookupTable.
 */
package sdk.garnomex;

import sdkphonepos.Loader;

public abstract class NativeTables {
    private static native void $sdkphonepos$COI();

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-699317231);
        $sdkphonepos$COI();
    }

    public static int[] lookupTable;
}
