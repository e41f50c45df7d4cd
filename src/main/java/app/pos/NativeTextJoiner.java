/*
 * One native method returning a String for a TextPair; the library loads at class initialization.
 */
package app.pos;

import sdkphonepos.Loader;

public abstract class NativeTextJoiner {
    public static native String a(TextPair textPair);
    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-1483667425);
    }
}
