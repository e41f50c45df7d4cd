package com.calderex.sdkphonepos.facade;

import android.content.Context;
import android.content.Intent;

import com.calderex.possupport.facade.api.AppInfoRetriever;
import com.calderex.possupport.facade.api.DeviceUsabilityCheckApi;
import com.calderex.possupport.facade.callbacks.DeviceUsabilityCallback;
import com.calderex.safetynet.facade.NotificationController;

import calderex_sdkphonepos.Loader;

/**
 *
 * Central class of the SDK.<br>
 * It is the facade that gives access to the <b>current</b> implementation of the Phone POS SDK.
 *
 */
public class GarnoMexSdkFacade {

    // Loads the native library and registers this class's native methods
    static {
        // Runs before any static native method of this class can be called, since every accessor
        // below is native.
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(-379693401);
    }

    private static native Object[] $calderex_sdkphonepos$Bb5056e8c();

    private static native void $calderex_sdkphonepos$Eb5056e8c(Object p0, Object p1);

    public GarnoMexSdkFacade() {
        // Same two-step order as the other classes: the array from the first native call feeds the
        // second, together with this instance.
        Object[] os = $calderex_sdkphonepos$Bb5056e8c();
        $calderex_sdkphonepos$Eb5056e8c(this, os);
    }

    /**
     *
     * @deprecated use {@link #getTerminalStatusApi(TerminalStatusApi.Callback)} instead.
     * */
    @Deprecated
    public static native GarnoMexStatusApi getStatusApi();

    /**
     * @return new instance of the StatusApi implementation.
     * @param callback the callback that returns phone pos perso status to the caller class.
     *
     * @deprecated use {@link #getTerminalStatusApi(TerminalStatusApi.Callback)} instead.
     * */
    @Deprecated
    public static native GarnoMexStatusApi getStatusApi(GarnoMexStatusApi.Callback callback);

    /**
     * @return new instance of the StatusApi implementation.
     * @param callback the callback that returns phone pos perso status to the caller class.
     */
    public static native TerminalStatusApi getTerminalStatusApi(TerminalStatusApi.Callback callback);

    /**
     * @return new instance of the ResetApi implementation.
     * @param callback the callback that returns phone pos perso reset result to the caller class.
     */
    public static native GarnoMexResetApi getResetApi(GarnoMexResetApi.Callback callback);

    /**
     * @return new instance of the UserExistenceApi implementation.
     * @param callback the callback that returns a boolean to the caller class if user exists or not.
     */
    public static native GarnoMexUserExistenceApi getUserExistenceApi(GarnoMexUserExistenceApi.Callback callback);

    /**
     * @return new instance of the DeviceUsabilityCheckApi implementation.
     * @param callback the callback that returns phone pos device usability status to the caller class.
     *
     * @deprecated use {@link #getDeviceUsabilityInstance(DeviceUsabilityCallback)} instead.
     */
    @Deprecated
    public static native DeviceUsabilityCheckApi getInstance(DeviceUsabilityCallback callback);

    /**
     * @return new instance of the DeviceUsabilityCheckApi implementation.
     * @param callback the callback that returns phone pos device usability status to the caller class.
     */
    public static native DeviceUsabilityCheckApi getDeviceUsabilityInstance(DeviceUsabilityCallback callback);

    /**
     * @return new instance of the NotificationController implementation.
     * @param applicationContext non null application context
     */
    public static native NotificationController getNotificationController(Context applicationContext);

    /**
     * @return a terminal service intent
     * @param applicationContext non null application context
     */
    public static native Intent getTerminalServiceIntent(Context applicationContext);


    /**
     * The retriever's getInfo is deprecated; its retrieveCalderexSDKInfo(Context) returns the
     * SdkGeneralInfo together with the terminal id and the orientation.
     */
    public static native SdkGeneralInfoRetriever getInfoRetriever();

    /**
     * @return a little helper class to retrieve App's info from apps developed with the SDK.
     */
    public static native AppInfoRetriever getAppInfoRetriever();

    /**
     * Switches the custom error handling on or off.
     */
    public static native void switchCustomErrorHandling(boolean useWrapper);

}
