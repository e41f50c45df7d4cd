/*
 * Message2 carrying a String, with construction, accessors, copying and equality all done in
 * native code.
 */
package app.session;

import sdkphonepos.Loader;

public final class TextWrapper implements Message2 {
    public static int SEED;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(1977829217);
    }

    private String value;

    private static native Object[] $sdkphonepos$Bba79a4b8(String value);

    private static native void $sdkphonepos$Eba79a4b8(Object instance, Object elements);

    public TextWrapper(String value) {
        // Two native steps, in this order: the first builds an array from the string, and the
        // second receives this instance together with that array to finish construction.
        Object[] elements = $sdkphonepos$Bba79a4b8(value);
        $sdkphonepos$Eba79a4b8(this, elements);
    }

    public final native String a();

    public static native TextWrapper a(TextWrapper self, String value, int mask, Object marker);

    public final native TextWrapper a(String value);

    public final native String b();

    @Override
    public native String toString();

    @Override
    public native boolean equals(Object other);

    @Override
    public native int hashCode();
}
