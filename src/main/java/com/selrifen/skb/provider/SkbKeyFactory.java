/*
 * JCE key factory for RSA or EC that imports key material through Engine.processData and wraps the
 * result in SkbPrivateKey. The constructor fixes one key type, and each entry point checks
 * incoming specs or algorithm names against it. Private keys come from an SkbExportedKeySpec, a
 * PKCS#8 spec for RSA only, or an ECPrivateKeySpec for EC only; public keys come only from
 * SkbPublicKeySpec, and keys leave only as SkbExportedKeySpec. engineTranslateKey routes foreign
 * PKCS#8 private keys back through engineGeneratePrivate.
 */
package com.selrifen.skb.provider;

import androidx.compose.foundation.text.input.internal.Q0_2;

import com.selrifen.skb.CipherSettings;
import com.selrifen.skb.Engine;
import com.selrifen.skb.SecureData;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Locale;

public final class SkbKeyFactory extends KeyFactorySpi {
    static String format = "PKCS#8";
    private final KeyType keyType;

    public enum KeyType {
        RSA,
        EC
    }

    public SkbKeyFactory(String str) {
        // Native code is loaded before any engine call; the name is matched case-insensitively, so
        // "ec" gives EC, and an unknown name throws IllegalArgumentException.
        NativeLoader.load();
        this.keyType = KeyType.valueOf(str.toUpperCase(Locale.ENGLISH));
    }

    /**
     * Lays out the scalar as a 4-byte big-endian field size in bits followed by the scalar,
     * right-aligned and zero-padded, in ceil(bits/8) bytes. For a 256-bit curve the buffer is 32 +
     * 4 = 36 bytes, bytes 2 and 3 hold 0x01 0x00, and a 32-byte scalar fills bytes 4 to 35.
     */
    private static byte[] encodeScalar(byte[] bArr, ECParameterSpec eCParameterSpec) {
        BigInteger valueOf = BigInteger.valueOf(eCParameterSpec.getCurve().getField().getFieldSize());
        byte[] bArr2 = new byte[(((valueOf.intValue() + 7) / 8) + 4)];
        Arrays.fill(bArr2, (byte) 0);
        System.arraycopy(bArr, 0, bArr2, bArr2.length - bArr.length, bArr.length);
        byte[] byteArray = valueOf.toByteArray();
        System.arraycopy(byteArray, 0, bArr2, 4 - byteArray.length, byteArray.length);
        return bArr2;
    }

    /**
     * A name that is null or not a KeyType ends in the same InvalidKeySpecException as a name of
     * the other type.
     */
    public void checkAlgorithm(String str) throws InvalidKeySpecException {
        try {
            if (this.keyType == KeyType.valueOf(str.toUpperCase(Locale.ENGLISH))) {
                return;
            }
        } catch (Exception unused) {
        }
        throw new InvalidKeySpecException(Q0_2.C("Unsupported key algorithm: ", str));
    }

    /**
     * Any exception in the chosen branch, including the one checkAlgorithm throws, is rewrapped as
     * "Failed to import key"; a spec matching no branch leaves privateKey null and gets the
     * "Unsupported key spec class" error instead.
     */
    public PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        PrivateKey privateKey = null;
        try {
            boolean z = keySpec instanceof SkbExportedKeySpec;
            if (z) {
                SkbExportedKeySpec skbExportedKeySpec = (SkbExportedKeySpec) keySpec;
                checkAlgorithm(skbExportedKeySpec.getAlgorithm());
                // The exported spec's own algorithm name is kept, so this path serves both RSA and
                // EC factories.
                privateKey = new SkbPrivateKey(skbExportedKeySpec.getAlgorithm(), skbExportedKeySpec.getKeyData());
            } else if (this.keyType == KeyType.RSA && (keySpec instanceof PKCS8EncodedKeySpec)) {
                SecureData processData = Engine.processData(((PKCS8EncodedKeySpec) keySpec).getEncoded(), SecureData.SecureDataType.SKB_DATA_TYPE_RSA_PRIVATE_KEY, SecureData.SecureDataFormat.SKB_DATA_FORMAT_PKCS8, CipherSettings.CipherAlgorithm.SKB_CIPHER_ALGORITHM_NULL, null, null);
                privateKey = new SkbPrivateKey(this.keyType.toString(), processData);
            } else if (this.keyType == KeyType.EC && !z && (keySpec instanceof ECPrivateKeySpec)) {
                ECPrivateKeySpec eCPrivateKeySpec = (ECPrivateKeySpec) keySpec;
                SecureData processData2 = Engine.processData(encodeScalar(eCPrivateKeySpec.getS().toByteArray(), eCPrivateKeySpec.getParams()), SecureData.SecureDataType.SKB_DATA_TYPE_ECC_PRIVATE_KEY, SecureData.SecureDataFormat.SKB_DATA_FORMAT_ECC_PRIVATE, CipherSettings.CipherAlgorithm.SKB_CIPHER_ALGORITHM_NULL, null, null);
                privateKey = new SkbPrivateKey(this.keyType.toString(), processData2);
            }
        } catch (Exception e) {
            throw new InvalidKeySpecException("Failed to import key", e);
        }
        if (privateKey == null) {
            throw new InvalidKeySpecException("Unsupported key spec class: " + keySpec.getClass());
        }
        return privateKey;
    }

    /**
     * The spec already holds the finished public key; only its alias is checked, and it must name
     * EC.
     */
    public PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        if (this.keyType != KeyType.EC || !(keySpec instanceof SkbPublicKeySpec)) {
            throw new InvalidKeySpecException("Unsupported key specification format: " + keySpec.getClass());
        }
        SkbPublicKeySpec skbPublicKeySpec = (SkbPublicKeySpec) keySpec;
        checkAlgorithm(skbPublicKeySpec.getAlias());
        return skbPublicKeySpec.getPublicKey();
    }

    public <T extends KeySpec> T engineGetKeySpec(Key key, Class<T> cls) throws InvalidKeySpecException {
        if (!SkbExportedKeySpec.class.equals(cls) || !(key instanceof SkbPrivateKey)) {
            throw new InvalidKeySpecException("Cannot convert key " + key.getClass() + " to key spec " + cls);
        }
        try {
            return (T) new SkbExportedKeySpec(key.getAlgorithm(), ((SkbPrivateKey) key).exportKey());
        } catch (Exception e) {
            throw new InvalidKeySpecException("Failed to export key", e);
        }
    }

    /**
     * A foreign private key is re-imported only when it reports PKCS#8; because only the RSA
     * branch accepts that spec, an EC factory turns such a key into an InvalidKeyException
     * wrapping "Unsupported key spec class".
     */
    public Key engineTranslateKey(Key key) throws InvalidKeyException {
        if (key == null) {
            return key;
        }
        if (key instanceof SkbPrivateKey) {
            return key;
        }
        if (!(key instanceof PrivateKey)) {
            throw new InvalidKeyException("Unsupported key class: " + key.getClass());
        } else if ("PKCS#8".equalsIgnoreCase(key.getFormat())) {
            try {
                return engineGeneratePrivate(new PKCS8EncodedKeySpec(key.getEncoded()));
            } catch (InvalidKeySpecException e) {
                throw new InvalidKeyException("Failed to translate key", e);
            }
        } else {
            throw new InvalidKeyException("Unsupported key format: " + key.getFormat());
        }
    }
}
