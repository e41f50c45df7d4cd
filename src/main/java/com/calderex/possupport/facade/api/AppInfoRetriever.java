package com.calderex.possupport.facade.api;

import android.content.Context;

import java.util.Map;

/**
 * Reads app and device details for a context: current app info and terminal data as string maps, a
 * device ID obtained through a KeyRetriever, and OTP send info.
 */
public interface AppInfoRetriever {

    Map<String, String> retrieveCurrentAppInfo(final Context context);

    String getDeviceIdFrom(KeyRetriever keyRetriever, final Context context);

    String getOtpSendInfo(final Context context);

    Map<String, String> getTerminal(final Context context);
}
