/*
 * An AppCompat activity that also acts as a Chain.Callback. It supplies its Context to the chain
 * and receives the chain's success or failure, with onCreate and both outcomes implemented
 * natively. Two StartupRunnable factories wrap the activity with the integers 1 and 0.
 */
package com.calderex.sdkphonepos.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import rub.internal.Chain;
import rub.internal.StartupRunnable;

import calderex_sdkphonepos.Loader;

public class StartupActivity extends AppCompatActivity implements Chain.Callback {

    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(-591718073);
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native Context provideContext();

    public final native void a();

    public final native void c();

    private static Runnable createMainStep(StartupActivity activity) {
        return new StartupRunnable(activity, 1);
    }

    private static Runnable createRetryStep(StartupActivity activity) {
        return new StartupRunnable(activity, 0);
    }

    private native void b();

    /**
     * A static bridge, so a runnable outside this class can invoke the private native b.
     */
    public static void runPrivateStep(StartupActivity activity) {
        activity.b();
    }

    @Override
    public native void onChainSucceeded();

    @Override
    public native void onChainFailed(Exception reason);
}
