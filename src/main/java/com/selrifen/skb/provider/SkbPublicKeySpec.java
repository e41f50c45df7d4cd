/*
 * Carries an alias and a ready-made EC public key, built either from raw public-key bytes or from
 * the public part exported from an SkbPrivateKey. SkbKeyFactory.engineGeneratePublic hands that
 * key back after checking that the alias names EC.
 */
package com.selrifen.skb.provider;

import app.serialization.EccKeyRecord;

import com.selrifen.skb.SecureData;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.KeySpec;

public final class SkbPublicKeySpec implements KeySpec {
    private final String alias;
    private final PublicKey publicKey;

    public SkbPublicKeySpec(String alias, EcKeyGenSpec spec, PrivateKey key) {
        this(alias, spec, exportPublicKeyBytes(spec, key));
    }

    /**
     * publicKey holds whatever toX509PublicKey returns, so its class depends on which installed
     * providers can translate the key.
     */
    public SkbPublicKeySpec(String alias, EcKeyGenSpec spec, byte[] keyBytes) {
        this.alias = alias;
        SkbEcPublicKey skbKey = new SkbEcPublicKey(alias, spec.getCurve(), keyBytes);
        publicKey = skbKey.toX509PublicKey();
    }

    /**
     * Only SkbPrivateKey is accepted; its SecureData is exported in the engine's ECC public format
     * using the spec's ECC key record, and any failure becomes a RuntimeException.
     */
    private static byte[] exportPublicKeyBytes(EcKeyGenSpec spec, PrivateKey key) {
        if (key instanceof SkbPrivateKey) {
            try {
                SecureData secureData = ((SkbPrivateKey) key).getSecureData();
                EccKeyRecord eccKey = spec.getEccKeyRecord();
                return secureData.export(SecureData.SecureDataFormat.SKB_DATA_FORMAT_ECC_PUBLIC, eccKey);
            } catch (Exception e) {
                throw new RuntimeException("Failed to create public key spec", e);
            }
        }
        throw new RuntimeException("Unsupported private key class: " + key.getClass());
    }

    public String getAlias() {
        return alias;
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }
}
