/*
 * Holds the SkbCipher handle set at construction. Its nested enums name the algorithm and the
 * mode, which c_2.a and c_2.b turn into int codes.
 */
package com.selrifen.skb;

import l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbCipher;

/**
 * A cipher of the native engine, as Engine.a creates it.
 */
public class a_2 {
    private final SkbCipher cipher;

    public a_2(SkbCipher cipher) {
        this.cipher = cipher;
    }

    /** Cipher algorithm. No constant is named by the Java code here. */
    public enum a_3 {
    }

    /** Cipher mode. No constant is named by the Java code here. */
    public enum b_2 {
    }
}
