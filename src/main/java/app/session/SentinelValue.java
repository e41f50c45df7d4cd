/*
 * Singleton Message2 value whose text, equality and hash come from native code; the two static
 * blocks run in textual order, so the library is loaded before the native setup call.
 */
package app.session;

import sdkphonepos.Loader;

public final class SentinelValue implements Message2 {
    public static int SEED;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(163739828);
    }

    private static native void $sdkphonepos$COI();

    static {
        $sdkphonepos$COI();
    }

    private SentinelValue() {
    }

    public static SentinelValue INSTANCE;

    @Override
    public native String toString();

    @Override
    public native boolean equals(Object other);

    @Override
    public native int hashCode();
}
