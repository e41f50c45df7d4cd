/*
 * Reports the device locale and a device id; the id needs a KeyRetriever as well as the Context,
 * the locale only the Context.
 */
package com.calderex.possupport.facade.platform;

import android.content.Context;

import com.calderex.possupport.facade.api.KeyRetriever;

public interface PlatformInfo {
    String getLocale(Context context);

    String getDeviceId(KeyRetriever keyRetriever, Context context);
}
