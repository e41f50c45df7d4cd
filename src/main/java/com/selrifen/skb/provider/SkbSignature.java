/*
 * Implements JCA signing on the SKB native engine for RSA, RSA-PSS and ECDSA algorithm names. The
 * constructor resolves the requested name to a SignatureAlgorithm and its digest. engineInitSign
 * then wraps the SkbPrivateKey's secure data with the native algorithm from the static tables,
 * attaches a PSS digest length or an ECDSA curve, and opens a signing context. Update calls stream
 * data into that context, and engineSign asks it for the signature size, fills a buffer and
 * re-encodes ECDSA output as DER. To pin an ECDSA curve, engineSetParameter must come before
 * engineInitSign; verification and string parameters throw UnsupportedOperationException.
 */
package com.selrifen.skb.provider;

import app.serialization.EccKeyRecord;
import app.serialization.NumberedBytesRecord;
import app.serialization.SecureDataRecord;
import com.selrifen.skb.Engine;
import com.selrifen.skb.SkbContext;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Signature SPI backed by the SKB engine. Only signing is supported.
 */
public final class SkbSignature extends SignatureSpi {
    /**
     * Fixed at construction from the requested name; it selects the native algorithm and decides
     * whether engineInitSign takes the PSS branch, the ECDSA branch or neither.
     */
    private final SkbSignature.SignatureAlgorithm algorithm;
    /**
     * Digest implied by the algorithm, looked up in digestAlgorithms; for RSA-PSS its byte length
     * is passed to the engine, e.g. SHA256 gives 32.
     */
    private final SkbSignature.DigestAlgorithm digest;
    /**
     * Signing context opened by engineInitSign and replaced on every init. It is null before the
     * first init, so an update or sign call made earlier throws a NullPointerException that the
     * catch blocks wrap as SignatureException.
     */
    private SkbContext engine;
    /**
     * Curve for ECDSA keys, set by engineSetParameter. When unset, each init derives the curve
     * from its own key.
     */
    private EccKeyRecord curveParameters;
    /**
     * Lookup tables filled once in the static block below and only read afterwards. The two sets
     * pick the extra record engineInitSign attaches; algorithms in neither set, such as the plain
     * RSA ones, get no inner record.
     */
    private static Set<SignatureAlgorithm> rsaPssAlgorithms = new HashSet();
    private static Set<SignatureAlgorithm> ecdsaAlgorithms = new HashSet();
    private static Map<SignatureAlgorithm, SkbContext.NativeSignatureAlgorithm> engineAlgorithms = new HashMap();
    private static Map<SignatureAlgorithm, DigestAlgorithm> digestAlgorithms = new HashMap();
    /**
     * Digest output sizes in bytes, keyed by digest.
     */
    private static Map<DigestAlgorithm, Integer> digestLengths = new HashMap();

    /**
     * Name matching ignores case, so "SHA256withECDSA" becomes SHA256WITHECDSA; a name with no
     * matching constant makes Enum.valueOf throw IllegalArgumentException. The native library is
     * loaded before anything here touches the engine.
     */
    public SkbSignature(String alg) {
        NativeLoader.load();
        this.algorithm = Enum.valueOf(SkbSignature.SignatureAlgorithm.class, alg.toUpperCase(Locale.ENGLISH));
        this.digest = digestAlgorithms.get(this.algorithm);
    }

    @Override
    public void engineInitVerify(PublicKey publicKey) {
        throw new UnsupportedOperationException("Verification not supported");
    }

    @Override
    public void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
        // Only this provider's keys carry the secure data the engine consumes; any other
        // PrivateKey class is rejected with its class in the message.
        if(!(privateKey instanceof SkbPrivateKey)) {
            throw new InvalidKeyException("Unsupported private key class: " + privateKey.getClass());
        } else {
            SkbSecureKey key = (SkbPrivateKey)privateKey;
            // The outer record pairs the native algorithm from engineAlgorithms with the key's
            // secure data; the branches below may attach one inner record to it.
            SecureDataRecord keyRecord = new SecureDataRecord(engineAlgorithms.get(this.algorithm), key.getSecureData());
            if(rsaPssAlgorithms.contains(this.algorithm)) {
                // RSA-PSS gets a record carrying the digest length in bytes and a null byte array,
                // e.g. 64 for SHA512WITHRSAANDMGF1.
                NumberedBytesRecord ecdsaRecord = new NumberedBytesRecord(digestLengths.get(this.digest).intValue(), null);
                keyRecord.setInner(ecdsaRecord);
            } else if(ecdsaAlgorithms.contains(this.algorithm)) {
                // A curve set through engineSetParameter takes precedence; otherwise the curve is
                // derived from the key's size, so that size must be known.
                EccKeyRecord curve = this.curveParameters;
                if(curve == null) {
                    // The key length is reported in bytes and converted to bits: a 32-byte key
                    // gives 256, which is passed to EcKeyGenSpec, while 66 bytes gives 528, which
                    // is changed below.
                    int keyLength = key.getKeyLength() * 8;
                    // A zero length leaves nothing to derive a curve from, so init fails here
                    // instead of building a spec for 0 bits.
                    if(keyLength == 0) {
                        throw new InvalidKeyException("Failed to init signature: EC parameters not set");
                    }

                    // 66-byte keys belong to the 521-bit curve
                    if(keyLength == 528) {
                        keyLength = 521;
                    }

                    curve = (new EcKeyGenSpec(keyLength)).getCurveParameters();
                }

                keyRecord.setInner(curve);
            }

            try {
                // Any engine failure is rethrown unchecked as RuntimeException, not
                // InvalidKeyException. If creation throws, the assignment never happens and any
                // earlier context stays in place.
                this.engine = Engine.createSigner(SkbContext.TransformType.SKB_TRANSFORM_TYPE_SIGN, keyRecord);
            } catch (Exception e) {
                throw new RuntimeException("Failed to init signature", e);
            }
        }
    }

    @Override
    public void engineUpdate(byte b) throws SignatureException {
        try {
            // A single byte is wrapped in a one-element array so it goes through the same array
            // update as bulk input.
            byte[] e = new byte[]{b};
            this.engine.update(e);
        } catch (Exception e) {
            throw new SignatureException(e);
        }
    }

    @Override
    public void engineUpdate(byte[] input, int offset, int length) throws SignatureException {
        try {
            // Offset and length are passed to the engine unchanged.
            this.engine.update(input, offset, length);
        } catch (Exception e) {
            throw new SignatureException(e);
        }
    }

    @Override
    public byte[] engineSign() throws SignatureException {
        try {
            // A null buffer only queries the signature size
            byte[] e = new byte[this.engine.sign(null)];
            // The second call fills the buffer sized by the first. ECDSA output comes back as raw
            // r followed by s and is re-encoded as a DER SEQUENCE; RSA output is returned as is.
            this.engine.sign(e);
            if(ecdsaAlgorithms.contains(this.algorithm)) {
                return EcdsaDerEncoder.toDerSignature(e);
            } else {
                return e;
            }
        } catch (Exception e) {
            // Any failure, including one from the DER step, becomes a SignatureException that
            // keeps the cause.
            throw new SignatureException("Failed to sign data", e);
        }
    }

    @Override
    public boolean engineVerify(byte[] signature) {
        throw new UnsupportedOperationException("Verification not supported");
    }

    @Override
    public void engineSetParameter(String param, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object engineGetParameter(String param) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void engineSetParameter(AlgorithmParameterSpec spec) throws InvalidAlgorithmParameterException {
        // Only ECDSA variants accept parameters, and only as an EcKeyGenSpec. The curve is stored
        // for the next engineInitSign and does not change a context that is already open.
        if(!ecdsaAlgorithms.contains(this.algorithm) || !(spec instanceof EcKeyGenSpec)) {
            throw new InvalidAlgorithmParameterException("Parameters not supported for algorithm: " + this.algorithm);
        } else {
            this.curveParameters = ((EcKeyGenSpec)spec).getCurveParameters();
        }
    }

    static {
        // Every SignatureAlgorithm constant gets a native algorithm and a digest here, so the
        // lookups in the constructor and engineInitSign never return null for a parsed name. A new
        // constant needs entries in both maps and, for PSS or ECDSA, in the matching set.
        rsaPssAlgorithms.add(SkbSignature.SignatureAlgorithm.SHA1WITHRSAANDMGF1);
        rsaPssAlgorithms.add(SkbSignature.SignatureAlgorithm.SHA224WITHRSAANDMGF1);
        rsaPssAlgorithms.add(SkbSignature.SignatureAlgorithm.SHA256WITHRSAANDMGF1);
        rsaPssAlgorithms.add(SkbSignature.SignatureAlgorithm.SHA384WITHRSAANDMGF1);
        rsaPssAlgorithms.add(SkbSignature.SignatureAlgorithm.SHA512WITHRSAANDMGF1);
        rsaPssAlgorithms.add(SkbSignature.SignatureAlgorithm.MD5WITHRSAANDMGF1);
        ecdsaAlgorithms.add(SkbSignature.SignatureAlgorithm.ECDSA);
        ecdsaAlgorithms.add(SkbSignature.SignatureAlgorithm.NONEWITHECDSA);
        ecdsaAlgorithms.add(SkbSignature.SignatureAlgorithm.SHA1WITHECDSA);
        ecdsaAlgorithms.add(SkbSignature.SignatureAlgorithm.SHA224WITHECDSA);
        ecdsaAlgorithms.add(SkbSignature.SignatureAlgorithm.SHA256WITHECDSA);
        ecdsaAlgorithms.add(SkbSignature.SignatureAlgorithm.SHA384WITHECDSA);
        ecdsaAlgorithms.add(SkbSignature.SignatureAlgorithm.SHA512WITHECDSA);
        ecdsaAlgorithms.add(SkbSignature.SignatureAlgorithm.MD5WITHECDSA);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA1WITHRSAANDMGF1, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_PSS_SHA1);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA224WITHRSAANDMGF1, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_PSS_SHA224);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA256WITHRSAANDMGF1, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_PSS_SHA256);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA384WITHRSAANDMGF1, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_PSS_SHA384);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA512WITHRSAANDMGF1, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_PSS_SHA512);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.MD5WITHRSAANDMGF1, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_PSS_MD5);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.NONEWITHRSA, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA1WITHRSA, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_SHA1);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA224WITHRSA, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_SHA224);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA256WITHRSA, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_SHA256);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA384WITHRSA, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_SHA384);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA512WITHRSA, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_SHA512);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.MD5WITHRSA, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_RSA_MD5);
        // The bare ECDSA name behaves like SHA1WITHECDSA, both for the native algorithm and for
        // the digest.
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.ECDSA, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_ECDSA_SHA1);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.NONEWITHECDSA, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_ECDSA);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA1WITHECDSA, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_ECDSA_SHA1);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA224WITHECDSA, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_ECDSA_SHA224);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA256WITHECDSA, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_ECDSA_SHA256);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA384WITHECDSA, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_ECDSA_SHA384);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA512WITHECDSA, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_ECDSA_SHA512);
        engineAlgorithms.put(SkbSignature.SignatureAlgorithm.MD5WITHECDSA, SkbContext.NativeSignatureAlgorithm.SKB_SIGNATURE_ALGORITHM_ECDSA_MD5);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.NONEWITHRSA, DigestAlgorithm.NONE);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA1WITHRSA, DigestAlgorithm.SHA1);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA224WITHRSA, DigestAlgorithm.SHA224);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA256WITHRSA, DigestAlgorithm.SHA256);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA384WITHRSA, DigestAlgorithm.SHA384);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA512WITHRSA, DigestAlgorithm.SHA512);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.MD5WITHRSA, DigestAlgorithm.MD5);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA1WITHRSAANDMGF1, DigestAlgorithm.SHA1);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA224WITHRSAANDMGF1, DigestAlgorithm.SHA224);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA256WITHRSAANDMGF1, DigestAlgorithm.SHA256);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA384WITHRSAANDMGF1, DigestAlgorithm.SHA384);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA512WITHRSAANDMGF1, DigestAlgorithm.SHA512);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.MD5WITHRSAANDMGF1, DigestAlgorithm.MD5);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.ECDSA, DigestAlgorithm.SHA1);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.NONEWITHECDSA, DigestAlgorithm.NONE);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA1WITHECDSA, DigestAlgorithm.SHA1);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA224WITHECDSA, DigestAlgorithm.SHA224);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA256WITHECDSA, DigestAlgorithm.SHA256);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA384WITHECDSA, DigestAlgorithm.SHA384);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.SHA512WITHECDSA, DigestAlgorithm.SHA512);
        digestAlgorithms.put(SkbSignature.SignatureAlgorithm.MD5WITHECDSA, DigestAlgorithm.MD5);
        // These lengths are read only for the PSS record, and no PSS algorithm maps to NONE, so
        // its 0 is never passed there.
        digestLengths.put(DigestAlgorithm.NONE, 0);
        digestLengths.put(DigestAlgorithm.SHA1, 20);
        digestLengths.put(DigestAlgorithm.SHA224, 28);
        digestLengths.put(DigestAlgorithm.SHA256, 32);
        digestLengths.put(DigestAlgorithm.SHA384, 48);
        digestLengths.put(DigestAlgorithm.SHA512, 64);
        digestLengths.put(DigestAlgorithm.MD5, 16);
    }

    /**
     * Digest part of a signature algorithm; used only as a key into digestLengths.
     */
    public static enum DigestAlgorithm {
        NONE,
        SHA1,
        SHA224,
        SHA256,
        SHA384,
        SHA512,
        MD5;

        private DigestAlgorithm() {
        }
    }

    /**
     * Constant names are matched exactly against the upper-cased string passed to the constructor.
     */
    public static enum SignatureAlgorithm {
        NONEWITHRSA,
        SHA1WITHRSA,
        SHA224WITHRSA,
        SHA256WITHRSA,
        SHA384WITHRSA,
        SHA512WITHRSA,
        MD5WITHRSA,
        SHA1WITHRSAANDMGF1,
        SHA224WITHRSAANDMGF1,
        SHA256WITHRSAANDMGF1,
        SHA384WITHRSAANDMGF1,
        SHA512WITHRSAANDMGF1,
        MD5WITHRSAANDMGF1,
        ECDSA,
        NONEWITHECDSA,
        SHA1WITHECDSA,
        SHA224WITHECDSA,
        SHA256WITHECDSA,
        SHA384WITHECDSA,
        SHA512WITHECDSA,
        MD5WITHECDSA;

        private SignatureAlgorithm() {
        }
    }

    /**
     * Encodes a raw r||s ECDSA signature as a DER SEQUENCE of two INTEGERs.
     */
    public static final class EcdsaDerEncoder {
        private EcdsaDerEncoder() {
        }

        /**
         * Writes a DER length at offset and returns the index just past it. Values below 127 take
         * one byte. Larger ones use the long form, whose first byte is 0x80 plus the count of
         * following length bytes: for 200, encodedLength gives 202, so lengthOfLength is 2, the
         * first byte is 129, the byte 200 follows, and offset + 2 is returned.
         */
        private static int writeLength(byte[] signature, int offset, int length) {
            if(length < 127) {
                signature[offset] = (byte)length;
                return offset + 1;
            } else {
                int lengthOfLength = encodedLength(length) - length;
                signature[offset] = (byte)(lengthOfLength + 127);
                int end = offset + lengthOfLength;

                // Big-endian length bytes, written from the last one backwards
                int i = end - 1;
                do {
                    // The cast keeps the low eight bits of length, and dividing by 256 moves on to
                    // the next higher byte; the loop stops before it reaches the prefix byte at
                    // offset.
                    signature[i] = (byte)length;
                    length /= 256;
                    --i;
                } while(i > offset);

                return end;
            }
        }

        /**
         * Splits the input into two halves and reads them as unsigned big-endian r and s, so the
         * input must hold r then s at the same width. toByteArray gives the minimal
         * two's-complement form: it drops leading zero bytes and adds a 0x00 byte when the top bit
         * is set, so each INTEGER stays positive.
         */
        public static byte[] toDerSignature(byte[] ecdsaSignature) {
            byte[] biByteArrayLength = new byte[ecdsaSignature.length / 2];
            System.arraycopy(ecdsaSignature, 0, biByteArrayLength, 0, biByteArrayLength.length);
            BigInteger r = new BigInteger(1, biByteArrayLength);
            // The half-size buffer is reused for s because r has already been built from it.
            System.arraycopy(ecdsaSignature, biByteArrayLength.length, biByteArrayLength, 0, biByteArrayLength.length);
            BigInteger s = new BigInteger(1, biByteArrayLength);
            byte[] rByteArray = r.toByteArray();
            byte[] sByteArray = s.toByteArray();
            // Content of the SEQUENCE is each INTEGER's length field and bytes, plus 2 for the two
            // INTEGER tags. For a 64-byte input where r has its top bit set and s does not, r is
            // 33 bytes and s is 32, so this is 34 + 2 + 33 = 69 and result is encodedLength(69) +
            // 1 = 71 bytes: tag, one length byte and 69 content bytes.
            int sequenceLength = encodedLength(rByteArray.length) + 2 + encodedLength(sByteArray.length);
            byte[] result = new byte[encodedLength(sequenceLength) + 1];
            // 48 is the DER SEQUENCE tag and 2 the INTEGER tag.
            result[0] = 48;
            int index = writeLength(result, 1, sequenceLength);
            result[index] = 2;
            index = writeLength(result, index + 1, rByteArray.length);
            System.arraycopy(rByteArray, 0, result, index, rByteArray.length);
            index += rByteArray.length;
            result[index] = 2;
            index = writeLength(result, index + 1, sByteArray.length);
            System.arraycopy(sByteArray, 0, result, index, sByteArray.length);
            return result;
        }

        // Size of the length field plus the content it describes
        private static int encodedLength(int length) {
            // Starts with the content plus one leading length byte. Above 127, each base-256 digit
            // of the length adds a byte, e.g. 300 has two digits and gives 303.
            int total = length + 1;
            if(length > 127) {
                for(int i = length; i > 0; i /= 256) {
                    total += 1;
                }
            }

            return total;
        }
    }
}
