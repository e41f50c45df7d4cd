/*
 * One native method mapping a String and two ints to an int; its library loads at class
 * initialization.
 */
package app.pos;

import sdkphonepos.Loader;

public abstract class NativeTextIntCombiner {
    public static native int a(String text, int first, int second);
    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-1267346807);
    }
}
