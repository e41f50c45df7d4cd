/*
 * Holds static mappers only, and the private constructor stops instances.
 */
package com.selrifen.skb;

/**
 * Turns Engine's enum arguments into the int codes the native engine takes: a constant's code is
 * its position in its enum.
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * Codes follow declaration order, so reordering or inserting a constant changes the code of
     * every constant after it. The third constant gives 2, and null throws NullPointerException.
     */
    public static int f(SecureData.c_2 kind) {
        return kind.ordinal();
    }

    public static int e(SecureData.a_2 format) {
        return format.ordinal();
    }

    public static int a(a_2.a_3 algorithm) {
        return algorithm.ordinal();
    }

    public static int b(a_2.b_2 mode) {
        return mode.ordinal();
    }

    public static int k(d_2.c_2 algorithm) {
        return algorithm.ordinal();
    }

    public static int d(b_2.a_2 algorithm) {
        return algorithm.ordinal();
    }
}
