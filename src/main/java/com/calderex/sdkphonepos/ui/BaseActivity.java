/*
 * Abstract base for the SDK's AppCompat activities. Subclasses supply loadData and initViews,
 * while onCreate and onDestroy are native. Construction has two phases: a static native call
 * builds an Object[] before the superclass constructor runs, and a second native call then applies
 * that array to the new instance.
 */
package com.calderex.sdkphonepos.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import rub.internal.DialogCallback;
import rub.internal.DialogCallbackLambda;

import calderex_sdkphonepos.Loader;

public abstract class BaseActivity extends AppCompatActivity {

    public InternetDialog internetDialog;
    public boolean dialogShowing;

    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(1007708030);
    }

    private static native Object[] $calderex_sdkphonepos$B80ee194c();

    /**
     * Wraps this activity in a DialogCallbackLambda with the fixed integer 3, giving a dialog a
     * callback that refers back to the activity.
     */
    private static DialogCallback createDialogCallback(BaseActivity activity) {
        return new DialogCallbackLambda(activity, 3);
    }

    private static native void $calderex_sdkphonepos$E80ee194c(Object p0, Object p1);

    public BaseActivity() {
        // The native state is computed before the superclass constructor runs
        this($calderex_sdkphonepos$B80ee194c());
    }

    /**
     * A Java constructor can only run code before super() inside its arguments, so the public
     * constructor passes the native result through this private one.
     */
    private BaseActivity(Object[] os) {
        super();
        $calderex_sdkphonepos$E80ee194c(this, os);
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    public abstract void loadData();
    public abstract void initViews();

    @Override
    public native void onDestroy();
}
