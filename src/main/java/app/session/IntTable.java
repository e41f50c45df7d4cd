/*
 * Holds a static int table; library loading and native setup run once, when the class is first
 * initialized.
 */
package app.session;

import sdkphonepos.Loader;

public abstract class IntTable {

    private static native void $sdkphonepos$COI();

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(1112082679);
        $sdkphonepos$COI();
    }

    public static int[] table;
}
