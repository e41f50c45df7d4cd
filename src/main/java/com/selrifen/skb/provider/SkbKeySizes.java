/*
 * Matches unwrapped secret-key data to a concrete key length per algorithm and slices off any
 * excess bytes. trimToKeySize first resolves a family name (AES, DESede) to a sized variant from
 * the data length, then looks up its byte size in keySizes, which the static block fills once.
 * toJceName maps sized variants back to standard JCE names.
 */
package com.selrifen.skb.provider;

import app.serialization.IntPairRecord;

import com.selrifen.skb.SecureData;

import skb.error.SkbException;

import java.util.HashMap;
import java.util.Map;

public final class SkbKeySizes {
    private static Map<KeyAlgorithm, Integer> keySizes = new HashMap<KeyAlgorithm, Integer>();

    public enum KeyAlgorithm {
        AES,
        AES128,
        AES192,
        AES256,
        DES,
        DESede,
        DESede2,
        EC,
        ECDSA,
        ECDH,
        RSA
    }

    static {
        keySizes.put(KeyAlgorithm.AES128, 16);
        keySizes.put(KeyAlgorithm.AES192, 24);
        keySizes.put(KeyAlgorithm.AES256, 32);
        keySizes.put(KeyAlgorithm.DES, 8);
        keySizes.put(KeyAlgorithm.DESede, 24);
        keySizes.put(KeyAlgorithm.DESede2, 16);
    }

    /**
     * Algorithms with no size entry (EC, ECDSA, ECDH, RSA) pass through unchanged. DESede with 32
     * bytes resolves to DESede, size 24, and a block slice over (0, 24) is derived; AES with 10
     * bytes falls back to AES128, whose 16 exceeds 10 and throws.
     */
    public static SecureData trimToKeySize(KeyAlgorithm keyAlgorithm, SecureData secureData) throws SkbException {
        IntPairRecord intPairRecord;
        int i = secureData.getInfo().size;
        KeyAlgorithm resolveAlgorithm = resolveAlgorithm(keyAlgorithm, i);
        if (!keySizes.containsKey(resolveAlgorithm)) {
            return secureData;
        }
        int intValue = keySizes.get(resolveAlgorithm).intValue();
        if (intValue > i) {
            throw new RuntimeException("Unwrapped key size cannot be greater than unwrapped data size!");
        } else if (intValue >= i) {
            return secureData;
        } else {
            {
                IntPairRecord intRange = new IntPairRecord(0, intValue);
                intPairRecord = intRange;
                return secureData.derive(SecureData.SecureDerivationAlgorithm.SKB_DERIVATION_ALGORITHM_BLOCK_SLICE, intPairRecord);
            }
        }
    }

    public static String toJceName(KeyAlgorithm keyAlgorithm) {
        return ((keyAlgorithm == KeyAlgorithm.AES128 || keyAlgorithm == KeyAlgorithm.AES192 || keyAlgorithm == KeyAlgorithm.AES256) ? KeyAlgorithm.AES : keyAlgorithm == KeyAlgorithm.DESede2 ? KeyAlgorithm.DESede : keyAlgorithm).toString();
    }

    /**
     * Picks the largest variant the data can fill: AES data of 24 to 31 bytes gives AES192, 32 or
     * more gives AES256, and DESede under 24 bytes gives DESede2.
     */
    private static KeyAlgorithm resolveAlgorithm(KeyAlgorithm keyAlgorithm, int i) {
        if (keyAlgorithm == KeyAlgorithm.AES) {
            return i >= keySizes.get(KeyAlgorithm.AES256).intValue() ? KeyAlgorithm.AES256 : i >= keySizes.get(KeyAlgorithm.AES192).intValue() ? KeyAlgorithm.AES192 : KeyAlgorithm.AES128;
        } else if (keyAlgorithm != KeyAlgorithm.DESede) {
            return keyAlgorithm;
        } else {
            return i >= keySizes.get(KeyAlgorithm.DESede).intValue() ? KeyAlgorithm.DESede : KeyAlgorithm.DESede2;
        }
    }

    public static boolean isEcAlgorithm(KeyAlgorithm keyAlgorithm) {
        return keyAlgorithm == KeyAlgorithm.EC || keyAlgorithm == KeyAlgorithm.ECDSA || keyAlgorithm == KeyAlgorithm.ECDH;
    }
}
