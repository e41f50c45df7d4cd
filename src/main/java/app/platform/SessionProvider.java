/*
 * Exposes static native entry points for a coroutine Continuation and a CompletableDeferred of
 * NativeSession. Class initialization loads the sdkphonepos library and then runs a native setup
 * method.
 */
package app.platform;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CompletableDeferred;

import sdkphonepos.Loader;

public abstract class SessionProvider {
    private static CompletableDeferred<NativeSession> sessionDeferred;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-905929176);
        // Runs only after loadLibrary has returned, so its native body is already linked.
        $sdkphonepos$COI();
    }

    private static native void $sdkphonepos$COI();

    public static final native Object a(Continuation<? super NativeSession> continuation);

    public static final native CompletableDeferred a();
}
