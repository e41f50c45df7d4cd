package com.calderex.possupport.facade.api;

import android.content.Context;

/**
 * Stores and reads small pieces of local state per context: verify-response JSON, two on/off
 * flags, a speed value, a version string and an integer terminal status; every save or set returns
 * a boolean.
 */
public interface LocalDataInteractor {
    boolean saveVerifyResponseData(String json, Context context);

    String getLastVerifyDataJson(Context context);

    boolean setZDefendEnabled(Boolean enabled, Context context);

    boolean isZDefendEnabled(Context context);

    boolean saveSpeed(String speed, Context context);

    String getCurrentSpeed(Context context);

    boolean saveSkbVersion(String version, Context context);

    String getSkbVersion(Context context);

    int getTerminalStatus(Context context);

    boolean setGoogleEnabled(Boolean enabled, Context context);

    boolean isGoogleEnabled(Context context);

    boolean saveTerminalStatus(int status, Context context);
}
