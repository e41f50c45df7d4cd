package com.calderex.possupport.facade.api;

import android.content.Context;

/**
 * Resets or clears sensitive data for a context, and can trigger a simulated crash.
 */
public interface SensitiveDataController {
    void resetSensitiveData(Context context);

    void clearSensitiveData(Context context);

    void simulateCrash(Context context);
}
