package com.calderex.possupport.facade.api;

import android.content.Context;

/**
 * Reports whether the app needs an upgrade or is up to date, and is told when an upgrade has
 * finished successfully.
 */
public interface AppVersionController {
    boolean isUpgradeNeeded(Context context);

    boolean isUpToDate(Context context);

    void onUpgradeProceedSuccessfully(Context context);
}
