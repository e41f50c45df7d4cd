/*
 * A click listener bound for its whole life to the UserSettingsActivity given at construction,
 * which handles each click in native code.
 */
package com.calderex.sdkphonepos.ui.settings.fragments;

import android.view.View;

import calderex_sdkphonepos.Loader;

public final class ActivityClickListener implements View.OnClickListener {

    public final UserSettingsActivity activity;

    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(1832294788);
    }

    @Override
    public final native void onClick(View view);

    public ActivityClickListener(UserSettingsActivity activity) {
        this.activity = activity;
    }
}
