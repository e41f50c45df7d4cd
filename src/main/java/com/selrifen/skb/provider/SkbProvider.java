/*
 * SKB is the name that JCA lookups pass to pick this provider once it is installed. The version
 * 1.0 and the info text are descriptive only.
 */
package com.selrifen.skb.provider;

import java.security.Provider;

/**
 * The white-box JCA provider that SkbCryptoClient keeps in a lazy holder. Its services belong to
 * the provider classes of the other version (left out), so none is registered here.
 */
public final class SkbProvider extends Provider {
    public SkbProvider() {
        super("SKB", 1.0, "white-box crypto provider");
    }
}
