/*
 * Wraps an SkbKey handle so that Engine can pass secure data around as one Java type. The handle
 * is set once, and d returns that same reference, never a copy.
 */
package com.selrifen.skb;

import l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbKey;

/**
 * Secure data held by the native engine (a key or other protected bytes), as Engine returns it.
 */
public class SecureData {
    private final SkbKey key;

    public SecureData(SkbKey key) {
        this.key = key;
    }

    /** The native handle, as Engine passes it back to the engine. */
    public SkbKey d() {
        return key;
    }

    /** Kind of secure data Engine creates or imports. No constant is named by the Java code here. */
    public enum c_2 {
    }

    /** Format Engine asks the engine to produce. No constant is named by the Java code here. */
    public enum a_2 {
    }
}
