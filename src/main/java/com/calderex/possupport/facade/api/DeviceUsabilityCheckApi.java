package com.calderex.possupport.facade.api;

import android.content.Context;

/**
 * Starts a check of whether the device is usable, given an Android context.
 */
public interface DeviceUsabilityCheckApi {
    void startCheckingDeviceUsability(Context context);
}
