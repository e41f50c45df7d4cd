/*
 * The simplest presenter variant. It passes the view straight to the base constructor with no
 * extra native state, and implements only authentication restarts and new terminal state handling,
 * both natively.
 */
package com.calderex.sdkphonepos.ui;

import com.calderex.sdkphonepos.ui.data.TerminalUiStateUpdate;

import calderex_sdkphonepos.Loader;

public class SdkPersoPresenterDefault extends SdkPersoBasePresenter {

    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(-1241329213);
    }

    public SdkPersoPresenterDefault(SdkPersonalisationView view) {
        super(view);
    }

    @Override
    public native void restartAuthWithFlow(String flowId);

    @Override
    public native void onNewStateReceived(TerminalUiStateUpdate stateUpdate);

}
