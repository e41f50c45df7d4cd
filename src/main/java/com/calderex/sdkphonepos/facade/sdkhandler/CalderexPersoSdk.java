package com.calderex.sdkphonepos.facade.sdkhandler;

import android.content.Context;

import com.calderex.possupport.facade.callbacks.DeviceUsabilityCallback;

/**
 * This is not a facade, it's a wrapper around the
 * Calderex SDK interface
 */
public interface CalderexPersoSdk {


    /**
     * Returns a new CalderexPersoSdkImpl on every call. Nothing is shared, so each caller keeps its
     * own binding state.
     */
    static CalderexPersoSdkImpl getInstance(CalderexPersoSdkCallback callBack) {
        return new CalderexPersoSdkImpl(callBack);
    }

    // Bind to service
    public void bindToSdk(Context context);

    // UnBind from service
    public void unBind(Context context);

    public void getStatus();

    public void userExists(String mobileNumber);

    /**
     * Resend SMS OTP to user.
     */
    public void resendOtp();

    /**
     * The country code is passed through unchanged.
     */
    public void startPerso(String countryIsoCode);

    public void cancelPersoProcess();

    /**
     * Verify OTP code from user.
     */
    public void verifyOtp(String otp);

    public void getDeviceUsability(DeviceUsabilityCallback callback, Context context);

    public void resetPerso(Context context);


    /**
     * SDK callbacks
     */
    interface CalderexPersoSdkCallback {


        public void onGetStatusResponse(int status, int state);

        public void onGetPersoResponse(int status, String message);

        public void onClientExistenceResponse(boolean clientExists);

        void outputLog(String log);

    }

}
