/*
 * One native method returning a String for a TextSource, with its library loaded at class
 * initialization.
 */
package app.pos;

import sdkphonepos.Loader;

public abstract class NativeTextExtractor {
    public static native String a(TextSource textSource);
    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-778018313);
    }
}
