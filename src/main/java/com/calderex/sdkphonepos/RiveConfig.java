/*
 * Four consecutive animation ids, default through failure in declaration order, in non-final
 * static fields.
 */
package com.calderex.sdkphonepos;

/**
 * Resource ids.
 */
public final class RiveConfig {

    private RiveConfig() {
        super();
    }

    public static int defaultAnimation = 2131623978;

    public static int loadingAnimation = 2131623979;

    public static int successAnimation = 2131623980;

    public static int failureAnimation = 2131623981;
}
