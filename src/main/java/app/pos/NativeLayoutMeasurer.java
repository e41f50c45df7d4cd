/*
 * Three native routines over a Layoutable, two returning floats and one returning nothing; the
 * library loads at class initialization.
 */
package app.pos;

import sdkphonepos.Loader;

public abstract class NativeLayoutMeasurer {
    public static native float a(Layoutable item);

    public static native float b(Layoutable item);

    public static native void c(Layoutable item);
    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(2084796628);
    }
}
