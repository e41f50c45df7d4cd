/*
 * Both pairs point at the same two R.font ids; the fields are public, static and non-final, so
 * code can swap a fallback at runtime, and the private constructor prevents instances.
 */
package com.calderex.sdkphonepos;

/**
 * Resource ids of the bundled theme fonts, the fallbacks of a theme's display and body fonts:
 * the Res ids for Compose, the others for Rive (both read the same font files).
 */
public final class FontResources {

    private FontResources() {
        super();
    }

    public static int displayRes = R.font.display;

    public static int bodyRes = R.font.body;

    public static int display = R.font.display;

    public static int body = R.font.body;
}
