/*
 * A settings activity with native lifecycle methods and a native handler for dialog clicks. A
 * private factory builds a DialogInterface.OnClickListener bound to one instance. That listener
 * forwards the dialog and the clicked index through onConfirmClicked to the private native
 * a(DialogInterface, int).
 */
package com.calderex.sdkphonepos.ui.settings.fragments;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import calderex_sdkphonepos.Loader;

public class UserSettingsActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(1583835410);
    }

    public UserSettingsActivity() {
        super();
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native boolean onSupportNavigateUp();

    public final native void a();

    private native void a(DialogInterface dialog, int which);

    private static DialogInterface.OnClickListener $calderex_sdkphonepos$C4134e18b(UserSettingsActivity self) {
        // Android passes this int as the clicked button or item position, and it reaches the
        // native handler unchanged.
        return (DialogInterface it, int what) -> UserSettingsActivity.onConfirmClicked(self, it, what);
    }

    public static void onConfirmClicked(UserSettingsActivity self, DialogInterface it, int what) {
        self.a(it, what);
    }
}
