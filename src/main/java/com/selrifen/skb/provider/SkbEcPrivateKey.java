/*
 * Holds an EC private key whose secret is the KeyAgreementParams returned by Engine.deriveKey for
 * ECDH and the spec's ECC key record, paired with a public key built from those parameters' public
 * bytes.
 */
package com.selrifen.skb.provider;

import com.selrifen.skb.Engine;
import com.selrifen.skb.KeyAgreementParams;

import skb.error.SkbException;

import java.security.PrivateKey;
import java.security.PublicKey;

public final class SkbEcPrivateKey extends SkbKey implements PrivateKey {
    private static final long serialVersionUID3 = 1;
    private final KeyAgreementParams secureKey;
    private final PublicKey publicKey;
    private final int keySize;

    public SkbEcPrivateKey(String str, EcKeyGenSpec ecKeyGenSpec) throws SkbException {
        super(str);
        this.secureKey = Engine.deriveKey(KeyAgreementParams.KeyAgreementAlgorithm.SKB_KEY_AGREEMENT_ALGORITHM_ECDH, ecKeyGenSpec.getEccKeyRecord());
        // Must follow the assignment of secureKey, whose public bytes it reads; the fixed "EC"
        // alias is the name SkbKeyFactory.checkAlgorithm accepts for an EC factory.
        this.publicKey = new SkbPublicKeySpec("EC", ecKeyGenSpec, this.secureKey.getPublicKeyBytes()).getPublicKey();
        this.keySize = ecKeyGenSpec.getKeySize();
    }

    public KeyAgreementParams getSecureKey() {
        return this.secureKey;
    }

    public int getKeySize() {
        return this.keySize;
    }

    public PublicKey getPublicKey() {
        return this.publicKey;
    }
}
