/*
 * Performs elliptic-curve Diffie-Hellman for the JCE KeyAgreement API with a provider private key
 * held by the engine. engineInit takes the key-agreement parameters and coordinate width from an
 * SkbEcPrivateKey. engineDoPhase encodes the peer's public point as fixed-width X followed by Y.
 * engineGenerateSecret(String) then derives the shared secret from those bytes and trims it into a
 * provider secret key of the named type. Only the ECDH algorithm and a single final phase are
 * accepted, and the overloads that would return raw secret bytes throw.
 */
package com.selrifen.skb.provider;

import com.selrifen.skb.KeyAgreementParams;
import com.selrifen.skb.SecureData;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECPoint;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.KeyAgreementSpi;
import javax.crypto.SecretKey;

/**
 * SkbKeyAgreement is KeyAgreementSpi implementation based on Skb
 * KeyAgreementParams implementations.
 */
public final class SkbKeyAgreement extends KeyAgreementSpi
{
    private final KeyAgreementAlgorithm algorithm;
    private KeyAgreementParams kap;
    /**
     * Byte width of one coordinate, rounded up from the key size in bits.
     */
    private int keySize;
    private byte[] peerKeyBytes;

    public enum KeyAgreementAlgorithm
    {
        ECDH,
        DH
    }

    /**
     * Initializes a new {@code SkbKeyAgreement} object.
     * @param algorithm key agreement algorithm name
     */
    public SkbKeyAgreement(String algorithm)
    {
        ProviderInit.ensureInit();
        this.algorithm = KeyAgreementAlgorithm.valueOf(algorithm.toUpperCase(Locale.ENGLISH));
    }

    @Override
    public int engineGenerateSecret(byte[] bytes, int i)
    {
        throw new UnsupportedOperationException("Plain keys not supported");
    }

    @Override
    public void engineInit(Key key, SecureRandom random) throws InvalidKeyException
    {
        if (algorithm != KeyAgreementAlgorithm.ECDH || !(key instanceof SkbEcPrivateKey)) {
            throw new InvalidKeyException("Unsupported key class: " + key.getClass());
        }
        SkbEcPrivateKey k = (SkbEcPrivateKey) key;
        kap = k.getSecureKey();
        // Bits are rounded up to whole bytes: a 521-bit key gives (521+7)/8 = 66, and a 256-bit
        // key gives 32.
        keySize = (k.getKeySize() + 7) / 8;
        // Any peer point from an earlier agreement is cleared, so a new engineDoPhase call is
        // needed before a secret can be generated.
        peerKeyBytes = null;
    }

    @Override
    public Key engineDoPhase(Key key, boolean last) throws InvalidKeyException
    {
        if (algorithm != KeyAgreementAlgorithm.ECDH || !(key instanceof ECPublicKey)) {
            throw new InvalidKeyException("Unsupported key class: " + key.getClass());
        }
        ECPoint w = ((ECPublicKey) key).getW();
        // toByteArray gives two's-complement bytes, which may carry an extra leading zero byte or
        // be shorter than keySize.
        byte[] x = w.getAffineX().toByteArray();
        byte[] y = w.getAffineY().toByteArray();
        peerKeyBytes = new byte[2 * keySize];
        Arrays.fill(peerKeyBytes, (byte)0);
        // Each coordinate is right-aligned in its keySize slot, dropping excess leading bytes and
        // leaving zero padding in front of short ones. With keySize 32, a 33-byte X fills offsets
        // 0–31 from its last 32 bytes, and a 31-byte Y lands at offsets 33–63.
        int bytes = Math.min(keySize, x.length);
        System.arraycopy(x, x.length - bytes, peerKeyBytes, keySize - bytes, bytes);
        bytes = Math.min(keySize, y.length);
        System.arraycopy(y, y.length - bytes, peerKeyBytes, keySize * 2 - bytes, bytes);
        // The peer bytes are already stored when this check throws for a non-final phase.
        if (!last) {
            throw new IllegalStateException("Intermediate secrets are not supported!");
        }
        return null;
    }

    @Override
    public SecretKey engineGenerateSecret(String skbType)
    {
        try {
            // This needs engineInit and then engineDoPhase to have run. The type name must exactly
            // match a SecretKeyDerivation.KeyAlgorithm constant, because valueOf is applied
            // without changing case.
            SecureData sharedSecret = kap.deriveSecret(peerKeyBytes, 0);
            SecretKeyDerivation.KeyAlgorithm dataType = SecretKeyDerivation.KeyAlgorithm.valueOf(skbType);
            SecureData keyData = SecretKeyDerivation.trimToKeySize(dataType, sharedSecret);
            return new SkbSecretKey(SecretKeyDerivation.toJceName(dataType), keyData);
        } catch (Exception e) {
            throw new RuntimeException("Failed to generate secret", e);
        }
    }

    @Override
    public void engineInit(Key key, AlgorithmParameterSpec algParams, SecureRandom random)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public byte[] engineGenerateSecret()
    {
        throw new UnsupportedOperationException("Plain keys not supported");
    }
}
