/*
 * Map whose native library is loaded in a static initialiser. Its constructor hands the new
 * instance, together with an object array returned by one native method, to a second native
 * method.
 */
package sdk.garnomex;

import java.util.LinkedHashMap;

import sdkphonepos.Loader;

public class NativeCacheMap extends LinkedHashMap {
    private static native Object[] $sdkphonepos$Be116bda6();

    private static native void $sdkphonepos$Ee116bda6(Object o, Object o2);

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(876244086);
    }

    public NativeCacheMap() {
        super();

        // Runs after super(), so the native call receives an initialised, empty map.
        $sdkphonepos$Ee116bda6(this, $sdkphonepos$Be116bda6());
    }
}
