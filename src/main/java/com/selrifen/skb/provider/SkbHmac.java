/*
 * Adapts the engine's signing transform to the JCE MAC interface for HMAC over SHA-1, SHA-2 and
 * MD5, and for AES-CMAC. The constructor maps the algorithm label to an engine signature algorithm
 * and an expected output length, both taken from static tables. engineInit stores the secret key's
 * secure data in the shared key record and creates a sign transform from it. Updates feed that
 * transform, and engineDoFinal sizes, fills and truncates the output, while engineReset builds a
 * fresh transform from the same record. engineInit must run before any update or final call,
 * because the transform is null until then.
 */
package com.selrifen.skb.provider;

import app.serialization.SecureDataRecord;

import com.selrifen.skb.Engine;
import com.selrifen.skb.Transform;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.MacSpi;

/**
 * SkbHmac is the MAC engine based on Skb HMAC implementations.
 */
public final class SkbHmac extends MacSpi
{
    private final SecureDataRecord keyMaterial;
    private final int macLength;

    private Transform transform;

    /**
     * Output length in bytes for each algorithm. It is both the length reported to callers and the
     * truncation bound in engineDoFinal, and every enum constant has an entry so the constructor's
     * unboxing succeeds.
     */
    private static Map<HmacAlgorithm, Integer> macLengths = new HashMap<>();
    /**
     * Maps each enum constant to the engine's signature algorithm, which the constructor places in
     * the key record.
     */
    private static Map<HmacAlgorithm, Transform.SignatureAlgorithm> signatureAlgorithms = new HashMap<>();
    static {
        macLengths.put(HmacAlgorithm.HMACSHA1, 20);
        macLengths.put(HmacAlgorithm.HMACSHA224, 28);
        macLengths.put(HmacAlgorithm.HMACSHA256, 32);
        macLengths.put(HmacAlgorithm.HMACSHA384, 48);
        macLengths.put(HmacAlgorithm.HMACSHA512, 64);
        macLengths.put(HmacAlgorithm.HMACMD5, 16);
        macLengths.put(HmacAlgorithm.AESCMAC, 16);

        signatureAlgorithms.put(HmacAlgorithm.HMACSHA1, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_HMAC_SHA1);
        signatureAlgorithms.put(HmacAlgorithm.HMACSHA224, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_HMAC_SHA224);
        signatureAlgorithms.put(HmacAlgorithm.HMACSHA256, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_HMAC_SHA256);
        signatureAlgorithms.put(HmacAlgorithm.HMACSHA384, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_HMAC_SHA384);
        signatureAlgorithms.put(HmacAlgorithm.HMACSHA512, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_HMAC_SHA512);
        signatureAlgorithms.put(HmacAlgorithm.HMACMD5, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_HMAC_MD5);
        signatureAlgorithms.put(HmacAlgorithm.AESCMAC, Transform.SignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_AES_128_CMAC);

    }

    public enum HmacAlgorithm
    {
        HMACSHA1,
        HMACSHA224,
        HMACSHA256,
        HMACSHA384,
        HMACSHA512,
        HMACMD5,
        AESCMAC
    }

    /**
     * Instantiates a new {@code SkbHmac} object.
     * @param algorithmLabel Algorithm label
     */
    public SkbHmac(String algorithmLabel)
    {
        ProviderInit.ensureInit();

        // The label is upper-cased with the English locale, so a JCE name such as HmacSHA256 maps
        // to HMACSHA256. A label that is not a constant makes valueOf throw
        // IllegalArgumentException.
        HmacAlgorithm hmacAlgorithm = HmacAlgorithm.valueOf(algorithmLabel.toUpperCase(Locale.ENGLISH));
        // The record starts with no key data; engineInit fills it in before any transform is
        // created.
        keyMaterial = new SecureDataRecord(signatureAlgorithms.get(hmacAlgorithm), null);
        macLength = macLengths.get(hmacAlgorithm);
    }

    /**
     * Completes MAC operation and returns the result.
     * @return Byte array containing the result
     */
    @Override
    public byte[] engineDoFinal()
    {
        try {
            // A call with null returns the output size without writing anything, so the second
            // call can fill a buffer of exactly that size.
            int generatedLength = transform.doFinal(null);
            byte[] generated = new byte[generatedLength];
            transform.doFinal(generated);

            // Output shorter than the expected length is rejected, and longer output keeps only
            // its leading bytes. For example, 64 generated bytes with macLength 20 returns bytes
            // 0–19.
            if (generatedLength < macLength) {
                throw new RuntimeException("Generated MAC length unexpectedly small: " + generatedLength);
            }
            else if (generatedLength == macLength) {
                return generated;
            }
            else {
                byte[] truncated = new byte[macLength];
                System.arraycopy(generated, 0, truncated, 0, macLength);
                return truncated;
            }
        } catch (Exception ex) {
            // Every failure, including the short-output check above, reaches the caller as an
            // unchecked RuntimeException that wraps the cause.
            throw new RuntimeException(ex);
        }
    }

    /**
     * See {@link Mac#getMacLength()}.
     */
    @Override
    public int engineGetMacLength()
    {
        return macLength;
    }

    /**
     * Initializes this MAC with a MAC key specified.
     *
     * @param key the MAC key
     * @param params AlgorithmParameterSpec
     * @throws InvalidAlgorithmParameterException parameters is not null
     * @throws InvalidKeyException key is not SkbSecretKey
     */
    @Override
    public void engineInit(Key key, AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException, InvalidKeyException
    {
        // Any non-null parameter spec is refused, because the algorithm is fixed by the
        // constructor.
        if (params != null) {
            throw new InvalidAlgorithmParameterException("No parameters are supported");
        }
        // Only this provider's secret keys carry the engine secure data that the transform is
        // built from.
        if (!(key instanceof SkbSecretKey)) {
            throw new InvalidKeyException("Unsupported key class: " + key.getClass());
        }
        // This overwrites the shared record, so re-initialising with another key also changes the
        // key that later resets use.
        keyMaterial.setData(((SkbSecretKey) key).getSecureData());
        try {
            transform = Engine.createSigner(Transform.TransformType.SKB_TRANSFORM_TYPE_SIGN, keyMaterial);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * See {@link Mac#reset()}.
     */
    @Override
    public void engineReset()
    {
        try {
            // Partial input is discarded by replacing the transform with a new one built from the
            // record set in engineInit.
            transform = Engine.createSigner(Transform.TransformType.SKB_TRANSFORM_TYPE_SIGN, keyMaterial);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * See {@link Mac#update(byte)}.
     */
    @Override
    public void engineUpdate(byte input)
    {
        try {
            // The transform takes arrays, so the single byte is wrapped in a one-element array.
            byte[] in = new byte[1];
            in[0] = input;
            this.transform.update(in);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * See {@link Mac#update(byte[], int, int)}.
     */
    @Override
    public void engineUpdate(byte[] input, int offset, int len)
    {
        try {
            transform.update(input, offset, len);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
