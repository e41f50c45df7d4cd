package com.calderex.sdkphonepos.ui.uitls;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import calderex_sdkphonepos.Loader;

public class MessageDialogUtils {
    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(1969660417);
    }

    /**
     * Takes Integer so a GarnoMexErrorMessages.getErrorMessage result can be passed straight
     * through without unboxing.
     */
    public static native void showMessageDialog(Context context, Integer messageResId);

    public static AlertDialog dialog;

    public static native void a(AlertDialog dialog);

    public static native AlertDialog a();
}
