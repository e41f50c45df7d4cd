/*
 * Android bound service that implements OpiInitCallback and hands onCreate, onBind,
 * launchOpiActivityScreen and both terminal-init callbacks to native code in the
 * calderex_sdkphonepos library. The static initializer loads and registers the library before any
 * instance exists, so the constructor's native calls can resolve. No Java code here assigns the
 * public fields, so any values they hold come from outside this class's Java code.
 * IncomingHandler's handleMessage is native as well.
 */
package com.calderex.sandbox.garnomex.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.calderex.possupport.facade.api.TerminalStatusInteractor;
import com.calderex.possupport.facade.callbacks.OpiInitCallback;

import java.util.ArrayList;

import calderex_sdkphonepos.Loader;

/*
Hidden service used by the sdk of the hidden app; its logic lives in native code.
 */
public class HiddenAppFacadeService extends Service implements OpiInitCallback {
    public static final int UNSET = 0;

    public TerminalStatusInteractor statusInteractor;
    public ArrayList<Messenger> clientMessengers;

    public Messenger replyMessenger;

    // Loads the native library and registers this class's native methods
    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(1930078915);
    }

    private static native Object[] $calderex_sdkphonepos$B2a752c38();

    private static native void $calderex_sdkphonepos$E2a752c38(Object p0, Object p1);

    public HiddenAppFacadeService() {
        // Construction takes two native steps. The first builds an Object array without seeing the
        // instance, and the second receives this together with that array, so the second call
        // depends on the first call's result.
        Object[] os = $calderex_sdkphonepos$B2a752c38();
        $calderex_sdkphonepos$E2a752c38(this, os);
    }

    public static native ArrayList a(HiddenAppFacadeService p0);

    public static native void b(HiddenAppFacadeService p0);

    public static native void c(HiddenAppFacadeService p0);

    public static native void d(HiddenAppFacadeService p0);

    public final native void a(int p0, int p1);

    @Override
    public final native void launchOpiActivityScreen();

    @Override
    public final native IBinder onBind(Intent intent);

    @Override
    public final native void onCreate();

    @Override
    public final native void onFailedTerminalInit();

    @Override
    public final native void onSuccessfulTerminalInit();

    public final class IncomingHandler extends Handler {
        static {
            System.loadLibrary("calderex_sdkphonepos");
            Loader.l(179466406);
        }

        @Override
        public final native void handleMessage(Message msg);
    }
}
