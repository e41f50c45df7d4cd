package com.calderex.sdkphonepos.ui.uitls;

import android.view.Window;

import calderex_sdkphonepos.Loader;

public class SecurityUtils {
static {
    // Loaded at class init, so the native method links on its first call.
    System.loadLibrary("calderex_sdkphonepos");
    Loader.l(-2134377694);
}

// Protects the given window against tapjacking attacks.
public static native void setupTapjackingProtection(Window window);
}
