/*
 * Holds the SkbVerifier handle given at construction. Its nested enum names the algorithm, which
 * c_2.k maps to an int code.
 */
package com.selrifen.skb;

import l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbVerifier;

/**
 * A signature verifier of the native engine, as Engine.e creates it.
 */
public class d_2 {
    private final SkbVerifier verifier;

    public d_2(SkbVerifier verifier) {
        this.verifier = verifier;
    }

    /** Verification algorithm. No constant is named by the Java code here. */
    public enum c_2 {
    }
}
