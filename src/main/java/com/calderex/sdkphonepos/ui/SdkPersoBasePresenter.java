/*
 * Common base for the personalisation presenters. It implements PersonalisationPresenter but
 * leaves restartAuthWithFlow and onNewStateReceived to subclasses, which decide how terminal UI
 * state updates are handled. Nearly all other behaviour is native: start, view-state updates,
 * mapping status codes to string resources and error dialogs, reset, cancel, unbinding, permission
 * results, and OTP or form submission. Construction has two steps: a native call builds an
 * Object[] from the view, and a second native call applies it to the instance.
 */
package com.calderex.sdkphonepos.ui;

import android.content.Context;

import com.calderex.sdkphonepos.facade.sdkhandler.CalderexPersoSdkImpl;
import com.calderex.sdkphonepos.ui.data.TerminalUiStateUpdate;

import rub.internal.LambdaRunnable;

import calderex_sdkphonepos.Loader;

public abstract class SdkPersoBasePresenter implements PersonalisationPresenter {

    /**
     * Both strings are null in Java; the native class initializer runs last in the static block.
     */
    public static final String defaultTag = null;
    public static final String defaultKey = null;

    public CalderexPersoSdkImpl sdk;
    public SdkPersonalisationView view;

    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(768784185);
        $calderex_sdkphonepos$COI();
    }

    private static native Object[] $calderex_sdkphonepos$B21bd89c9(SdkPersonalisationView p0);

    private static native void $calderex_sdkphonepos$COI();

    /**
     * Wraps this presenter in a LambdaRunnable with the fixed integer 26, giving a Runnable that
     * refers back to the presenter.
     */
    private static Runnable createResetTask(SdkPersoBasePresenter presenter) {
        return new LambdaRunnable(presenter, 26);
    }

    private static native void $calderex_sdkphonepos$E21bd89c9(Object p0, Object p1);

    public SdkPersoBasePresenter(SdkPersonalisationView view) {
        Object[] os = $calderex_sdkphonepos$B21bd89c9(view);
        $calderex_sdkphonepos$E21bd89c9(this, os);
    }

    public abstract void onNewStateReceived(TerminalUiStateUpdate stateUpdate);

    @Override
    public native void start();

    public native void updateViewState(SdkPersonalisationView.State newState);

    public final native void a(String statusCode, Context context);

    /**
     * A static form of a that takes the presenter explicitly, alongside the instance overload that
     * also takes a Context.
     */
    public static native void a(SdkPersoBasePresenter presenter, String statusCode);

    /**
     * Returns a boxed Integer rather than an int, so callers must allow for null.
     */
    public native Integer getResourceStringFromStatusCode(String sts);

    public native void showErrorDialogForStatusCode(String statusCode);

    @Override
    public native void onResetRequested();

    @Override
    public native void unbindSDK();

    @Override
    public native void onCancelPersoRequested();

    @Override
    public native void onPermissionCheckResult(boolean hasPermission);

    @Override
    public native void resendOtpRequest();

    @Override
    public native void submitActivationForm(String formValues);

    @Override
    public native void submitOtpRequest(String otpRequest);

    public native void print(String msg);

    /**
     * A static bridge, so code outside this class, such as a runnable, can reach the private
     * native b.
     */
    public static void resetPresenter(SdkPersoBasePresenter presenter) {
        presenter.b();
    }

    private native void b();

    public final native PersoState a();

}
