/*
 * Runs an Android bound Service whose binding and teardown are native methods from the sdkphonepos
 * library, loaded in the static block. The public constructor gets a state array from one native
 * method and passes it to the private constructor. That constructor hands both the instance and
 * the array to a second native method once the Service superclass is built.
 */
package com.calderex.sdkphonepos.aidl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import garnomex.ipc.GarnoMexServiceStub;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

import sdkphonepos.Loader;

public final class GarnoMexService extends Service {
    /**
     * Public, static and mutable, so any code in the process can change this for every instance;
     * it starts at 8.
     */
    public static int retryLimit = 8;
    private CoroutineExceptionHandler exceptionHandler;
    private CoroutineScope scope;
    private GarnoMexServiceStub workerState;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-2102818076);
    }

    private static native Object[] $sdkphonepos$B296a5c23();

    private static native void $sdkphonepos$E296a5c23(Object owner, Object state);

    public GarnoMexService() {
        this($sdkphonepos$B296a5c23());
    }

    // The native state is created before the superclass constructor runs.
    private GarnoMexService(Object[] nativeState) {
        super();
        $sdkphonepos$E296a5c23(this, nativeState);
    }

    @Override // android.app.Service
    public native void onDestroy();

    @Override // android.app.Service
    public native IBinder onBind(Intent intent);
}
