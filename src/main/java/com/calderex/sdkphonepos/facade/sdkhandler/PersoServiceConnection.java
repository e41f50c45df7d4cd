package com.calderex.sdkphonepos.facade.sdkhandler;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import calderex_sdkphonepos.Loader;

public final class PersoServiceConnection implements ServiceConnection {

    public final CalderexPersoSdkImpl impl;

    // Loads the native library and registers this class's native methods
    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(1335491743);
    }

    /**
     * The only constructor here that is plain Java: it just stores impl. The static initializer
     * has already loaded the library before the native connect and disconnect methods can be
     * called.
     */
    public PersoServiceConnection(CalderexPersoSdkImpl impl) {
        this.impl = impl;
    }

    @Override
    public final native void onServiceConnected(ComponentName className, IBinder service);

    @Override
    public final native void onServiceDisconnected(ComponentName className);
}
