/*
 * Typed get and put access keyed by MergeResult, with every body native. A private native a()
 * supplies a SharedPreferences instance. Reads return boxed Boolean, Integer, Long and String
 * values, and writes accept the same four types.
 */
package app.garnomex.data;

import android.content.Context;
import android.content.SharedPreferences;

import app.keys.MergeResult;

import sdkphonepos.Loader;

public final class PreferenceStore {
    public static int stability = 8;
    private Context context;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(292676413);
    }

    private static native Object[] $sdkphonepos$Bb9031f41(Context context);

    private static native void $sdkphonepos$Eb9031f41(Object target, Object values);

    public PreferenceStore(Context context) {
        // Initialisation is delegated to the native library.
        Object[] os = $sdkphonepos$Bb9031f41(context);
        // Must follow the first native call and reuse its array.
        $sdkphonepos$Eb9031f41(this, os);
    }

    private final native SharedPreferences a();

    /**
     * Getters are split by name (a, b, c and d) because Java cannot overload on return type alone.
     * Setters share the name a and are told apart by the type of the value argument.
     */
    public final native Boolean a(MergeResult key);

    public final native void a(MergeResult key, Boolean value);

    public final native void a(MergeResult key, Integer value);

    public final native void a(MergeResult key, Long value);

    public final native void a(MergeResult key, String value);

    public final native Integer b(MergeResult key);

    public final native Long c(MergeResult key);

    public final native String d(MergeResult key);
}
