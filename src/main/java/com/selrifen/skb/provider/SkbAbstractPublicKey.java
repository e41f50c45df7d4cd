/*
 * Lets this provider's public keys be re-expressed as ordinary X.509 keys by whichever installed
 * provider can translate them, and falls back to the key itself when none can.
 */
package com.selrifen.skb.provider;

import java.security.Key;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.X509EncodedKeySpec;

public abstract class SkbAbstractPublicKey extends SkbKey implements PublicKey {
    private static final long serialVersionUID2 = 1;

    public SkbAbstractPublicKey(String str) {
        super(str);
    }

    /**
     * Providers are tried in Security preference order; an exception from any one, such as one
     * reading this key's getEncoded, which always throws, simply moves on to the next.
     */
    public PublicKey toX509PublicKey() {
        for (Provider provider : Security.getProviders()) {
            try {
                KeyFactory instance = KeyFactory.getInstance(getAlgorithm(), provider);
                PublicKey key = (PublicKey) instance.translateKey(this);
                if (key.getFormat().equals("X.509")) {
                    return instance.generatePublic(new X509EncodedKeySpec(key.getEncoded()));
                }
            } catch (Exception unused) {
            }
        }
        return this;
    }
}
