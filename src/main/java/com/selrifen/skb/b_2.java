/*
 * Holds the SkbKeyFactory handle given at construction. Its nested enum names the algorithm, which
 * c_2.d turns into an int code.
 */
package com.selrifen.skb;

import l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbKeyFactory;

/**
 * A key-agreement factory of the native engine, as Engine.d creates it.
 */
public class b_2 {
    private final SkbKeyFactory factory;

    public b_2(SkbKeyFactory factory) {
        this.factory = factory;
    }

    /** Key-agreement algorithm. No constant is named by the Java code here. */
    public enum a_2 {
    }
}
