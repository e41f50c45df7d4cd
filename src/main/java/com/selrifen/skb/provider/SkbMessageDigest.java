/*
 * Computes message digests for the JCE MessageDigest API by driving an engine digest transform. A
 * static table maps standard names such as SHA-256 to engine digest algorithms. The constructor
 * builds a record for the chosen algorithm and creates the first transform at once, so updates can
 * start without an explicit reset. engineDigest reads the result size, fills a buffer and then
 * replaces the transform, so the object can hash a new message; engineReset replaces the transform
 * the same way.
 */
package com.selrifen.skb.provider;

import app.serialization.ExternalKeyRecord;

import com.selrifen.skb.Engine;
import com.selrifen.skb.Transform;

import java.security.MessageDigestSpi;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * SkbMessageDigest is the implementation of the message digest engine based on
 * Skb digest implementations.
 */
public final class SkbMessageDigest extends MessageDigestSpi
{
    static Map<String, Transform.DigestAlgorithm> digestAlgorithms = new HashMap<>();
    static {
        digestAlgorithms.put("SHA-1", Transform.DigestAlgorithm.SKB_DIGEST_ALGORITHM_SHA1);
        digestAlgorithms.put("SHA-224", Transform.DigestAlgorithm.SKB_DIGEST_ALGORITHM_SHA224);
        digestAlgorithms.put("SHA-256", Transform.DigestAlgorithm.SKB_DIGEST_ALGORITHM_SHA256);
        digestAlgorithms.put("SHA-384", Transform.DigestAlgorithm.SKB_DIGEST_ALGORITHM_SHA384);
        digestAlgorithms.put("SHA-512", Transform.DigestAlgorithm.SKB_DIGEST_ALGORITHM_SHA512);
        digestAlgorithms.put("MD5", Transform.DigestAlgorithm.SKB_DIGEST_ALGORITHM_MD5);
    }

    private final ExternalKeyRecord digestParams;

    private Transform transform;

    /**
     * Instantiates a new {@code SkbMessageDigest} object.
     * @param algorithm Algorithm label
     */
    public SkbMessageDigest(String algorithm)
    {
        ProviderInit.ensureInit();
        // Table keys are upper case with hyphens, so "sha-256" matches but "SHA256" finds no
        // entry.
        Transform.DigestAlgorithm digestAlgorithm = digestAlgorithms.get(algorithm.toUpperCase(Locale.ENGLISH));
        digestParams = new ExternalKeyRecord(digestAlgorithm);
        try {
            this.transform = Engine.createSigner(Transform.TransformType.SKB_TRANSFORM_TYPE_DIGEST, digestParams);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * See {@link MessageDigest#digest()}.
     * @return digest
     */
    @Override
    public byte[] engineDigest()
    {
        try {
            // A call with null returns the needed length without writing, and the second call
            // fills the buffer sized to it.
            byte[] generated = new byte[transform.doFinal(null)];
            transform.doFinal(generated);
            // The finished transform is replaced, so the next update starts a new message.
            engineReset();
            return generated;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * See {@link MessageDigest#reset()}.
     */
    @Override
    public void engineReset()
    {
        try {
            transform = Engine.createSigner(Transform.TransformType.SKB_TRANSFORM_TYPE_DIGEST, digestParams);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * See {@link MessageDigest#update(byte)}.
     */
    @Override
    public void engineUpdate(byte input)
    {
        try {
            // The transform takes arrays, so the single byte is wrapped in a one-element array.
            byte []in = new byte[1];
            in[0] = input;
            transform.update(in);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * See {@link MessageDigest#update(byte[], int, int)}.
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
