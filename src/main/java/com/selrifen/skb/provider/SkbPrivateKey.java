package com.selrifen.skb.provider;

import java.security.PrivateKey;

/**
 * A private key held by the white-box engine. SkbCryptoClient's native calls hand such keys back;
 * Java only passes them on as a PrivateKey.
 */
public interface SkbPrivateKey extends PrivateKey {
}
