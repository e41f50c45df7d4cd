/*
 * Presenter variant that carries a tId string and a tIdRequired flag. It is built in two steps:
 * native code turns the view and a Bundle of SDK values into an Object[], and the view taken from
 * element 4 goes to the base constructor. Authentication restarts and new terminal states are
 * handled natively.
 */
package com.calderex.sdkphonepos.ui;

import android.os.Bundle;

import com.calderex.sdkphonepos.ui.data.TerminalUiStateUpdate;

import calderex_sdkphonepos.Loader;

public class SdkPersoPresenterWithTId extends SdkPersoBasePresenter {

    public String tId;
    public boolean tIdRequired;

    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(367093930);
    }

    private static native Object[] $calderex_sdkphonepos$B9bf7af4b(SdkPersonalisationView p0, Bundle p1);

    private static native void $calderex_sdkphonepos$E9bf7af4b(Object p0, Object p1);

    public SdkPersoPresenterWithTId(SdkPersonalisationView view, Bundle sdkValues) {
        // The native state, including the view for the superclass, is computed first
        this($calderex_sdkphonepos$B9bf7af4b(view, sdkValues));
    }

    private SdkPersoPresenterWithTId(Object[] os) {
        // If element 4 is not an SdkPersonalisationView, this cast throws ClassCastException
        // before the superclass is constructed.
        super((SdkPersonalisationView) os[4]);
        $calderex_sdkphonepos$E9bf7af4b(this, os);
    }

    @Override
    public native void restartAuthWithFlow(String flowId);

    @Override
    public native void onNewStateReceived(TerminalUiStateUpdate stateUpdate);
}
