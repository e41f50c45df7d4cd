package com.prinevia.config;

import java.math.BigInteger;

/**
 * Stand-in for the threat-detection SDK's entitlement features (the SDK is not served here): each
 * feature is a bit mask over the licence's entitlements; no feature is known here.
 */
public enum EntitlementFeature {
    ;

    public final BigInteger mask;

    EntitlementFeature(BigInteger mask) {
        this.mask = mask;
    }
}
