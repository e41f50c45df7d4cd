/*
 * Wraps an AlertDialog shown over an Activity that reports to a DialogCallback. Showing the
 * dialog, dismissing it and the work behind each button all run in native code. Construction has
 * two steps: a native call turns the activity and callback into an Object[], then a second native
 * call stores that state on the instance. Button clicks arrive through DialogClickListener objects
 * built with the integers 1 and 0.
 */
package com.calderex.sdkphonepos.ui;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import rub.internal.DialogCallback;
import rub.internal.DialogClickListener;

import calderex_sdkphonepos.Loader;

public class InternetDialog {

    public Activity activity;
    public DialogCallback callback;
    public AlertDialog alertDialog;

    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(1806957563);
    }

    private static native Object[] $calderex_sdkphonepos$Bbd5eb29d(Activity p0, DialogCallback p1);

    private static DialogInterface.OnClickListener createFirstButtonListener(InternetDialog dialog) {
        return new DialogClickListener(dialog, 1);
    }

    private static DialogInterface.OnClickListener createSecondButtonListener(InternetDialog dialog) {
        return new DialogClickListener(dialog, 0);
    }

    private static native void $calderex_sdkphonepos$Ebd5eb29d(Object p0, Object p1);

    public InternetDialog(Activity activity, DialogCallback callback) {
        Object[] os = $calderex_sdkphonepos$Bbd5eb29d(activity, callback);
        $calderex_sdkphonepos$Ebd5eb29d(this, os);
    }

    public native void showRetryDialog();

    private native void a(DialogInterface dialog, int which);

    /**
     * A static bridge, so code outside this class can reach the private native b.
     */
    public static void onSecondButtonClick(InternetDialog dialog, DialogInterface di, int i) {
        dialog.b(di, i);
    }

    private native void b(DialogInterface dialog, int which);

    /**
     * A static bridge, so code outside this class can reach the private native a.
     */
    public static void onFirstButtonClick(InternetDialog dialog, DialogInterface di, int i) {
        dialog.a(di, i);
    }

    public native void dismissDialog();
}
