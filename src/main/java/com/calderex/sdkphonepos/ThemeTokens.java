/*
 * Light and dark theme ids, consecutive, in reassignable static fields.
 */
package com.calderex.sdkphonepos;

/**
 * Resource ids.
 */
public final class ThemeTokens {

    private ThemeTokens() {
        super();
    }

    public static int lightTheme = 2131886080;

    public static int darkTheme = 2131886081;
}
