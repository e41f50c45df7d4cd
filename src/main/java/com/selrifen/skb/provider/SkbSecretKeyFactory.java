/*
 * Converts between key specifications and provider secret keys for one algorithm fixed at
 * construction. engineGenerateSecret accepts an exported provider spec, a RAW SecretKeySpec, or
 * DES and DESede key specs. Raw bytes are imported through the engine and wrapped as SkbSecretKey.
 * engineGetKeySpec goes the other way by exporting a provider key's data. engineTranslateKey
 * brings keys in RAW format into the provider and returns provider keys as they are. Before most
 * conversions, checkAlgorithm compares the incoming algorithm name with the factory's own.
 */
package com.selrifen.skb.provider;

import com.selrifen.skb.CipherSettings;
import com.selrifen.skb.Engine;
import com.selrifen.skb.SecureData;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Locale;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SkbSecretKeyFactory converts SecretKey to key specifications.
 */
public final class SkbSecretKeyFactory extends SecretKeyFactorySpi
{

    static String rawFormat = "RAW";
    
    public enum SecretKeyFactoryAlgorithm
    {
        AES,
        DES,
        DESEDE,
        HMACSHA1,
        HMACSHA224,
        HMACSHA256,
        HMACSHA384,
        HMACSHA512,
        HMACMD5
    }

    private final SecretKeyFactoryAlgorithm algorithm;

    /**
     * Instantiate a new {@code SkbSecretKeyFactory} object.
     *
     * @param algorithmName algorithm name
     */
    public SkbSecretKeyFactory(String algorithmName)
    {
        ProviderInit.ensureInit();
        this.algorithm = SecretKeyFactoryAlgorithm.valueOf(algorithmName.toUpperCase(Locale.ENGLISH));
    }

    /**
     * The comparison ignores case, so "DESede" matches DESEDE. A name that is not a constant makes
     * valueOf throw, and that exception is swallowed, so unknown names and mismatches end in the
     * same InvalidKeySpecException.
     */
    private void checkAlgorithm(String reqAlg) throws InvalidKeySpecException
    {
        try {
            if (algorithm == SecretKeyFactoryAlgorithm.valueOf(reqAlg.toUpperCase(Locale.ENGLISH))) {
                return;
            }
        } catch (Exception e) { }
        throw new InvalidKeySpecException("Unsupported key algorithm: " + reqAlg);
    }

    private SecretKey importKey(String algorithmName, byte[] keyBytes)
            throws InvalidKeySpecException {
        try {
            // The raw bytes go to the engine as RAW-format byte data with the null cipher
            // algorithm and no cipher parameters, and the secure data it returns backs the new
            // key.
            SecureData data = Engine.processData(keyBytes, SecureData.DataType.SKB_DATA_TYPE_BYTES,
                    SecureData.DataFormat.SKB_DATA_FORMAT_RAW,
                    CipherSettings.CipherAlgorithm.SKB_CIPHER_ALGORITHM_NULL, null, null);
            return new SkbSecretKey(algorithmName, data);
        } catch (Exception e) {
            throw new InvalidKeySpecException("Failed to import secret key", e);
        }
    }

    @Override
    public SecretKey engineGenerateSecret(KeySpec keySpec) throws InvalidKeySpecException
    {
        if (keySpec instanceof SkbExportedKeySpec) {
            try {
                SkbExportedKeySpec spec = (SkbExportedKeySpec) keySpec;
                checkAlgorithm(spec.getAlgorithm());
                // The spec already holds engine secure data, so nothing is imported. Any failure,
                // including a name mismatch, is rewrapped with the import message.
                return new SkbSecretKey(spec.getAlgorithm(), spec.getSecureData());
            } catch (Exception e) {
                throw new InvalidKeySpecException("Failed to import secret key", e);
            }
        } else if (keySpec instanceof SecretKeySpec) {
            SecretKeySpec spec = (SecretKeySpec) keySpec;
            // The format comparison here is case-sensitive, unlike the one in engineTranslateKey.
            if ("RAW".equals(spec.getFormat())) {
                checkAlgorithm(spec.getAlgorithm());
                // The key is named after the factory's enum constant, such as DESEDE, not after
                // the spec's own spelling.
                return importKey(algorithm.toString(), spec.getEncoded());
            } else {
                throw new InvalidKeySpecException("Unsupported SecretKeySpec format: " + spec.getFormat());
            }
        } else if (algorithm == SecretKeyFactoryAlgorithm.DES && keySpec instanceof DESKeySpec) {
            return importKey(algorithm.toString(), ((DESKeySpec) keySpec).getKey());
        } else if (algorithm == SecretKeyFactoryAlgorithm.DESEDE && keySpec instanceof DESedeKeySpec) {
            return importKey(algorithm.toString(), ((DESedeKeySpec) keySpec).getKey());
        } else {
            throw new InvalidKeySpecException("Unsupported keySpec: " + keySpec.getClass());
        }
    }

    @Override
    public KeySpec engineGetKeySpec(SecretKey key, Class keySpecClass) throws InvalidKeySpecException
    {
        // The only conversion is from a provider key into an SkbExportedKeySpec, and both the
        // requested class and the key type must match.
        if (SkbExportedKeySpec.class.equals(keySpecClass) && key instanceof SkbSecretKey) {
            checkAlgorithm(key.getAlgorithm());
            try {
                return new SkbExportedKeySpec(key.getAlgorithm(),
                        ((SkbSecretKey) key).exportData());
            } catch (Exception e) {
                throw new InvalidKeySpecException("Failed to export key", e);
            }
        } else {
            throw new InvalidKeySpecException("Cannot convert key " + key.getClass() + " to key spec " + keySpecClass);
        }
    }

    @Override
    public SecretKey engineTranslateKey(SecretKey key) throws InvalidKeyException {
        if (key == null) {
            // A null key yields null rather than an exception.
            return null;
        } else if (key instanceof SkbSecretKey) {
            // Provider keys are returned unchanged, without comparing their algorithm with this
            // factory's.
            return key;
        } else if ("RAW".equalsIgnoreCase(key.getFormat())) {
            byte[] keyEncoding = key.getEncoded();
            if (keyEncoding == null) {
                throw new InvalidKeyException("Key does not export encoding: " +
                        key.getClass());
            } else {
                try {
                    checkAlgorithm(key.getAlgorithm());
                    // Unlike engineGenerateSecret, this keeps the caller's spelling of the
                    // algorithm name on the imported key.
                    return importKey(key.getAlgorithm(), keyEncoding);
                } catch (Exception e) {
                    throw new InvalidKeyException(e);
                }
            }
        } else {
            throw new InvalidKeyException("Unsupported key format: " + key.getFormat());
        }
    }
}
