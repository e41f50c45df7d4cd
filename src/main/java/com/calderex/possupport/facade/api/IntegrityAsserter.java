package com.calderex.possupport.facade.api;

import android.content.Context;

import calderex_supportcomponents.Loader;

/**
 * Static tamper checks on a context, both native, with a shared public timestamp field.
 */
public class IntegrityAsserter {
    public static long lastTamperCheck;

    // Registers the native implementations of this class.
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(879349763);
    }

    /**
     * Wraps the native check for this Context in a Runnable so it can run later or on another
     * thread.
     */
    private static Runnable $calderex_supportcomponents$C201d3ed4(Context context) {
        return () -> a(context);
    }

    public static native void a(Context context);

    public static native void assertOnAnyTamper(Context context);
}
