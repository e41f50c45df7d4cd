/*
 * Client side of the personalisation flow, implementing CalderexPersoSdk with native methods for
 * binding, status, user existence, OTP verify and resend, starting, cancelling and resetting
 * perso, and device usability. Its public fields hold the callback, two Messengers, a bound flag
 * and a PersoServiceConnection, and none of them is assigned in Java here. ReplyHandler's
 * handleMessage and the helper a(Message) are native too.
 */
package com.calderex.sdkphonepos.facade.sdkhandler;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.calderex.possupport.facade.callbacks.DeviceUsabilityCallback;

import calderex_sdkphonepos.Loader;

/**
 * The wrapper class implementation
 */
public class CalderexPersoSdkImpl implements CalderexPersoSdk {

    public CalderexPersoSdk.CalderexPersoSdkCallback callback;
    public Messenger replyMessenger;
    public Messenger serviceMessenger;
    public boolean isBound;
    public PersoServiceConnection connection;

    // Loads the native library and registers this class's native methods
    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(682874253);
    }

    private static native Object[] $calderex_sdkphonepos$B935a70dc(CalderexPersoSdk.CalderexPersoSdkCallback p0);

    private static native void $calderex_sdkphonepos$E935a70dc(Object p0, Object p1);

    public CalderexPersoSdkImpl(CalderexPersoSdk.CalderexPersoSdkCallback callback) {
        // The callback goes to the first native call. The Object array it returns is passed with
        // this to the second, so both private steps must run in this order during construction.
        Object[] os = $calderex_sdkphonepos$B935a70dc(callback);
        $calderex_sdkphonepos$E935a70dc(this, os);
    }

    public final native void a(Message message);

    @Override
    public native void bindToSdk(Context context);

    @Override
    public native void unBind(Context context);

    @Override
    public native void getStatus();

    @Override
    public native void userExists(String mobileNumber);

    @Override
    public native void resendOtp();

    @Override
    public native void cancelPersoProcess();

    @Override
    public native void verifyOtp(String otp);

    @Override
    public native void getDeviceUsability(DeviceUsabilityCallback callback, Context context);

    @Override
    public native void resetPerso(Context context);

    @Override
    public native void startPerso(String isoCode);

    /**
     * Non-static, so each handler keeps its CalderexPersoSdkImpl alive. It loads the library itself
     * for the same reason as the outer class.
     */
    public final class ReplyHandler extends Handler {
        static {
            System.loadLibrary("calderex_sdkphonepos");
            Loader.l(-1724465536);
        }

        @Override
        public final native void handleMessage(Message msg);
    }

}
