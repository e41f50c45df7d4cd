/*
 * Declares one native method over a StringBuilder, text and a char, returning a String; its
 * library loads at class initialization.
 */
package app.pos;

import sdkphonepos.Loader;

public abstract class NativeCharAppender {
    public static native String a(StringBuilder builder, String text, char character);
    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-1354231962);
    }
}
