/*
 * An activity whose creation and up-navigation are both native methods, provided by the library
 * its static block loads.
 */
package com.calderex.sdkphonepos.ui.settings.fragments;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import calderex_sdkphonepos.Loader;

public class AppInfoActivity extends AppCompatActivity {

    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(-146058981);
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native boolean onSupportNavigateUp();
}
