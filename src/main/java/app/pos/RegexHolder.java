/*
 * Keeps four static Regex fields alongside four native accessors. Initialization runs in a fixed
 * order: the library loads, Loader.l runs, and then the native initializer runs.
 */
package app.pos;

import kotlin.text.Regex;

import sdkphonepos.Loader;

public abstract class RegexHolder {
    private static Regex firstRegex;
    private static Regex secondRegex;
    private static Regex thirdRegex;
    private static Regex fourthRegex;

    private static native void $sdkphonepos$COI();

    public static final native Regex a();

    public static final native Regex b();

    public static final native Regex c();

    public static final native Regex d();
    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-542034657);
        // This native call must come after loadLibrary, or it cannot be linked and class
        // initialization fails.
        $sdkphonepos$COI();
    }
}
