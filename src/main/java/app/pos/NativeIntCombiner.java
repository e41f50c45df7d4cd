/*
 * One native method mapping three ints to an int, with its library loaded at class initialization.
 */
package app.pos;

import sdkphonepos.Loader;

public abstract class NativeIntCombiner {
    public static native int a(int first, int second, int third);
    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-436317928);
    }
}
