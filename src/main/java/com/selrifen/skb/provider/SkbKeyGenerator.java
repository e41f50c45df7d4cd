/*
 * Creates secret keys for the JCE KeyGenerator API by asking the engine to import key data of a
 * requested byte length. The constructor looks up a default size in bits from a static table and
 * stores it, in bytes, in a shared record. engineInit(int, SecureRandom) checks a new size and
 * replaces that length. engineGenerateKey passes the record to the engine and wraps the result as
 * a provider secret key named after the algorithm. The SecureRandom arguments are never used, and
 * the other init forms throw.
 */
package com.selrifen.skb.provider;

import app.serialization.IntValueRecord;

import com.selrifen.skb.Engine;
import com.selrifen.skb.SecureData;

import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * SkbKeyGenerator is KeyGeneratorSpi implementation based on Skb Random
 * key generator engine.
 */
public final class SkbKeyGenerator extends KeyGeneratorSpi
{
    private final KeyGenAlgorithm algorithm;
    private final IntValueRecord keyBuffer;
    /**
     * Default key sizes in bits; the constructor unboxes the entry, so every enum constant has
     * one.
     */
    private static Map<KeyGenAlgorithm, Integer> keySizes = new HashMap<>();
    static {
        keySizes.put(KeyGenAlgorithm.AES, 128);
        keySizes.put(KeyGenAlgorithm.DES, 64);
        keySizes.put(KeyGenAlgorithm.DESede, 192);
        keySizes.put(KeyGenAlgorithm.HMACSHA1, 160);
        keySizes.put(KeyGenAlgorithm.HMACSHA224, 224);
        keySizes.put(KeyGenAlgorithm.HMACSHA256, 256);
        keySizes.put(KeyGenAlgorithm.HMACSHA384, 384);
        keySizes.put(KeyGenAlgorithm.HMACSHA512, 512);
        keySizes.put(KeyGenAlgorithm.HMACMD5, 128);
    }

    public enum KeyGenAlgorithm
    {
        AES,
        DES,
        DESede,
        HMACSHA1,
        HMACSHA224,
        HMACSHA256,
        HMACSHA384,
        HMACSHA512,
        HMACMD5
    }

    /**
     * Initializes new {@code SkbKeyGenerator} object.
     * @param algorithm algorithm label
     */
    public SkbKeyGenerator(String algorithm)
    {
        ProviderInit.ensureInit();
        // valueOf is applied without upper-casing here, so the label must exactly match a constant
        // such as DESede or HMACSHA256.
        this.algorithm = KeyGenAlgorithm.valueOf(algorithm);
        int keySize = keySizes.get(this.algorithm);
        // Bits are converted to bytes, rounding up: DESede's 192 gives 24 bytes and HMACSHA224's
        // 224 gives 28.
        this.keyBuffer = new IntValueRecord((keySize + 7) / 8);
    }

    @Override
    public SecretKey engineGenerateKey()
    {
        try {
            SecureData secureData = Engine.importKey(SecureData.DataType.SKB_DATA_TYPE_BYTES, keyBuffer);
            return new SkbSecretKey(algorithm.toString(), secureData);
        } catch (Exception e) {
            throw new RuntimeException("Failed to generate key", e);
        }
    }

    @Override
    public void engineInit(int keysize, SecureRandom random)
    {
        // Only whole bytes are allowed, so 56 passes this check and 57 is rejected.
        if (keysize <= 0 || keysize % 8 != 0) {
            throw new InvalidParameterException("Key size in bits must be a positive multiple of 8");
        }
        keyBuffer.setValue((keysize + 7) / 8);
        if (algorithm == KeyGenAlgorithm.DESede) {
            if (keysize == 112 || keysize == 128 || keysize == 168 || keysize == 192) {
                // DESede sizes round up to whole 8-byte blocks. 112 and 128 give (112+63)/64*8 =
                // 16 bytes, while 168 and 192 give 24.
                keyBuffer.setValue((keysize + 63)/64*8);
            } else {
                throw new InvalidParameterException("Invalid key size for DESede");
            }
        }
        if (algorithm == KeyGenAlgorithm.DES) {
            if (keysize == 56 || keysize == 64) {
                // Both 56 and 64 bits round up to a single 8-byte block.
                keyBuffer.setValue((keysize + 63)/64*8);
            } else {
                throw new InvalidParameterException("Invalid key size for DES");
            }
        }
    }

    @Override
    public void engineInit(SecureRandom secureRandom)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void engineInit(AlgorithmParameterSpec algorithmParameterSpec, SecureRandom secureRandom)
    {
        throw new UnsupportedOperationException();
    }
}
