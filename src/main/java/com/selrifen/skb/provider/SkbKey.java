/*
 * Common base for this provider's keys: it stores only the algorithm name, always reports the
 * "SKB" format and refuses to hand out encoded bytes.
 */
package com.selrifen.skb.provider;

import java.security.Key;

public abstract class SkbKey implements Key {
    private static final long serialVersionUID = 1;
    private final String algorithm;

    public SkbKey(String str) {
        this.algorithm = str;
    }

    public final String getAlgorithm() {
        return this.algorithm;
    }

    public final byte[] getEncoded() {
        throw new UnsupportedOperationException();
    }

    public final String getFormat() {
        return "SKB";
    }
}
