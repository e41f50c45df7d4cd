/*
 * Produces elliptic-curve key pairs for the JCE KeyPairGenerator API from an EcKeyGenSpec set by
 * one of the initialize methods. For EC, the spec becomes a key record that the engine imports as
 * a private key, and the public key is derived from that key through SkbPublicKeySpec. For ECDH,
 * an SkbEcPrivateKey is built from the spec and supplies its own public key. DH is accepted as a
 * name, but generating a pair or initializing by size fails for it. initialize must run before
 * generateKeyPair, because params starts as null.
 */
package com.selrifen.skb.provider;

import app.serialization.EccKeyRecord;

import com.selrifen.skb.Engine;
import com.selrifen.skb.SecureData;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Locale;

/**
 * SkbKeyPairGenerator is KeyPairGeneratorSpi implementation based on Skb ECC key
 * generator engine.
 */
public final class SkbKeyPairGenerator extends KeyPairGeneratorSpi
{
    private final KeyPairAlgorithm algorithm;
    private EcKeyGenSpec params;

    public enum KeyPairAlgorithm
    {
        EC,
        ECDH,
        DH
    }

    /**
     * Initializes a new {@code SkbKeyPairGenerator} object.
     * @param algorithm key pair generation algorithm name
     */
    public SkbKeyPairGenerator(String algorithm)
    {
        ProviderInit.ensureInit();
        // The name is upper-cased with the English locale, and a name that is not a constant makes
        // valueOf throw.
        this.algorithm = KeyPairAlgorithm.valueOf(algorithm.toUpperCase(Locale.ENGLISH));
        this.params = null;
    }

    /**
     * Generates a new key pair.
     * @return the generated key pair
     */
    @Override
    public KeyPair generateKeyPair()
    {
        try {
            String alg = algorithm.toString();
            if (algorithm == KeyPairAlgorithm.EC) {
                // If initialize has not run, params is null here, and the resulting exception is
                // wrapped like every other failure.
                EccKeyRecord keyMaterial = params.toRecord();
                SecureData privateKeyMaterial = Engine.importKey(SecureData.DataType.SKB_DATA_TYPE_ECC_PRIVATE_KEY, keyMaterial);
                SkbPrivateKey privateKey = new SkbPrivateKey(alg, privateKeyMaterial);
                SkbPublicKeySpec publicKeySpec = new SkbPublicKeySpec(alg, params, privateKey);
                PublicKey publicKey = publicKeySpec.getPublicKey();
                return new KeyPair(publicKey, privateKey);
            } else if (algorithm == KeyPairAlgorithm.ECDH) {
                SkbEcPrivateKey key = new SkbEcPrivateKey(alg, params);
                return new KeyPair(key.getPublicKey(), key);
            }  else {
                throw new RuntimeException("Operation not supported for algorithm: " + alg);
            }
        } catch (Exception e) {
            throw new RuntimeException("Failed to generate key pair", e);
        }
    }

    @Override
    public void initialize(int keysize, SecureRandom random)
    {
        if (algorithm == KeyPairAlgorithm.EC || algorithm == KeyPairAlgorithm.ECDH) {
            // The key size in bits goes straight into the spec, and the random source is not used.
            params = new EcKeyGenSpec(keysize);
        } else {
            throw new RuntimeException("Operation not supported for algorithm: " + algorithm.toString());
        }
    }

    @Override
    public void initialize(AlgorithmParameterSpec algParams, SecureRandom random) throws InvalidAlgorithmParameterException
    {
        if (!(algParams instanceof EcKeyGenSpec)) {
            throw new InvalidAlgorithmParameterException("Operation not supported for algorithm parameter class: " + algParams.getClass());
        }
        // The spec is stored whatever the algorithm name is, so for DH the failure comes later, in
        // generateKeyPair.
        params = (EcKeyGenSpec) algParams;
    }
}
