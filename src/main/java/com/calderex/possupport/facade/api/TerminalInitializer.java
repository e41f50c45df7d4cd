package com.calderex.possupport.facade.api;

import com.calderex.possupport.facade.callbacks.OpiInitCallback;

import calderex_supportcomponents.Loader;

/**
 * Base for a terminal initialization that can be started and cancelled; it is itself an
 * OpiInitCallback and also keeps a separate callback field. A static native printMain takes a
 * message string.
 */
public abstract class TerminalInitializer implements OpiInitCallback {
    /**
     * Not assigned from the constructor argument in Java; its value comes from the native apply
     * step.
     */
    public OpiInitCallback callback;

    // Registers the native implementations of this class.
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-1313590360);
    }

    private static native Object[] $calderex_supportcomponents$B922fd050(OpiInitCallback p0);

    private static native void $calderex_supportcomponents$E922fd050(Object p0, Object p1);

    // Field values are supplied by the native library.
    public TerminalInitializer(OpiInitCallback callback) {
        // The builder receives the constructor's callback, so the field values it produces can
        // depend on that argument.
        Object[] os = $calderex_supportcomponents$B922fd050(callback);
        $calderex_supportcomponents$E922fd050(this, os);
    }

    public abstract void cancel();

    public abstract void startInit();

    public static native void printMain(String message);
}
