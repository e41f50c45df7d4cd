/*
 * The outer class cannot be created elsewhere; owners implement Callback, supplying a Context and
 * hearing either success without data or failure with an Exception.
 */
package rub.internal;

import android.content.Context;

/**
 * A chain of start-up steps, run by the native library. Its owner (the start-up screen or the
 * auto-start service) gives it a context and hears how the chain ended.
 */
public final class Chain {

    private Chain() {
    }

    public interface Callback {

        Context provideContext();

        void onChainSucceeded();

        void onChainFailed(Exception reason);
    }
}
