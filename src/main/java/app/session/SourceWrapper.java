/*
 * Message2 carrying a Notice.Item, with construction, accessors, copying and equality all done in
 * native code.
 */
package app.session;

import sdkphonepos.Loader;

public final class SourceWrapper implements Message2 {
    public static int SEED;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(3622479);
    }

    private Notice.Item source;

    private static native Object[] $sdkphonepos$B8e3b4cfb(Notice.Item source);

    private static native void $sdkphonepos$E8e3b4cfb(Object instance, Object elements);

    public SourceWrapper(Notice.Item source) {
        // Two native steps, in this order: the first builds an array from the item, and the second
        // receives this instance together with that array to finish construction.
        Object[] elements = $sdkphonepos$B8e3b4cfb(source);
        $sdkphonepos$E8e3b4cfb(this, elements);
    }

    public final native Notice.Item a();

    public static native SourceWrapper a(SourceWrapper self, Notice.Item source, int mask, Object marker);

    public final native SourceWrapper a(Notice.Item source);

    public final native Notice.Item b();

    @Override
    public native String toString();

    @Override
    public native boolean equals(Object other);

    @Override
    public native int hashCode();
}
