/*
 * Presenter variant that carries an autoAuthEnabled flag and a flowId. It supplies its own native
 * handling for form submission, new terminal states and authentication restarts. Native code turns
 * the view and a Bundle of SDK values into an Object[], and a second native call applies the rest
 * of the array.
 */
package com.calderex.sdkphonepos.ui;

import android.os.Bundle;

import com.calderex.sdkphonepos.ui.data.TerminalUiStateUpdate;

import calderex_sdkphonepos.Loader;

public class SdkPersoPresenterAutoAuth extends SdkPersoBasePresenter {

    public boolean autoAuthEnabled;

    public String flowId;

    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(1710642204);
    }

    private static native Object[] $calderex_sdkphonepos$B943bee57(SdkPersonalisationView p0, Bundle p1);

    private static native void $calderex_sdkphonepos$E943bee57(Object p0, Object p1);

    public SdkPersoPresenterAutoAuth(SdkPersonalisationView view, Bundle sdkValues) {
        // The native state, including the view for the superclass, is computed first
        this($calderex_sdkphonepos$B943bee57(view, sdkValues));
    }

    private SdkPersoPresenterAutoAuth(Object[] os) {
        // Element 4 must hold the view; any other type fails this cast with ClassCastException
        // before the base constructor runs.
        super((SdkPersonalisationView) os[4]);
        $calderex_sdkphonepos$E943bee57(this, os);
    }

    @Override
    public native void submitActivationForm(String attributeKvps);

    @Override
    public native void onNewStateReceived(TerminalUiStateUpdate stateUpdate);

    @Override
    public native void restartAuthWithFlow(String flowId);
}
