/*
 * Exposes static entry points that forward to SkbNative and rewrap what comes back: native returns
 * become SecureData, a_2, d_2 or b_2 objects, or are handed back as bytes or booleans. Record
 * arguments are serialized to byte arrays, with null passed on as null, and kind, format,
 * algorithm and mode arguments go through c_2's converters before the native call. Every method
 * catches the native package's SkbException and rethrows skb.SkbException with the same result
 * code, so callers see one exception type. g is the only method that parses data itself, decoding
 * a native blob into a b_2.
 */
package com.selrifen.skb;

import app.serialization.EccPointRecord;
import app.serialization.EccRecord;
import app.serialization.IntRecord;
import app.serialization.ReferenceRecord;
import app.serialization.SerializableRecord;

import skb.SkbException;

import l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbNative;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public abstract class Engine {


    /**
     * Result of g: a holds the three ints read after the length, b the fourth int, and c the
     * decoded key/value pairs.
     */
    public static class b_2 {
        public a_2 a;
        public int b;
        public Properties c;
    }

    public static class a_2 {
        public int a, b, c;
    }

    /**
     * Rejects the blob with SkbException on a length mismatch, a property count outside 6 to 8, a
     * short entry or any leftover byte.
     */
    public static b_2 g() throws SkbException {
        try {
            // layout: total length, four ints, property count, then length-prefixed UTF-8 key/value pairs
            ByteBuffer buf = ByteBuffer.wrap(SkbNative.l4ef02c185c51b16d80a7d1c4c537dbb64d6e4c2cc5a05749());
            b_2 bundle2 = new b_2();

            bundle2.a = new a_2();

            final int binSize = buf.getInt();
            // ByteBuffer.wrap reads big-endian by default. The declared length must equal the
            // whole buffer and be at least 20, which is the length field plus the four ints that
            // follow.
            if (binSize != buf.limit() || binSize < 20) {
                throw new SkbException(l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException.l6fc4ee53f88e39b0c31e267478db86c7729d6ab7929d6c67());
            }

            bundle2.a.a = buf.getInt();
            bundle2.a.b = buf.getInt();
            bundle2.a.c = buf.getInt();
            bundle2.b = buf.getInt();

            int propCount = buf.getInt();
            // Only 6, 7 or 8 entries are accepted. The count is fixed before the loop, so extra
            // entries surface later as leftover bytes.
            if (propCount < 6 || propCount > 8) {
                throw new SkbException(l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException.l6fc4ee53f88e39b0c31e267478db86c7729d6ab7929d6c67());
            }

            bundle2.c = new Properties();

            for (int i = 0; i < propCount; ++i) {
                // Each entry must have room for its 4-byte key length before anything is read.
                if (buf.remaining() < 4) {
                    throw new SkbException(l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException.l6fc4ee53f88e39b0c31e267478db86c7729d6ab7929d6c67());
                }

                int keyLen = buf.getInt();

                // Checks for the key bytes and the following 4-byte value length together, so the
                // value-length read below stays in bounds.
                if (buf.remaining() < keyLen + 4) {
                    throw new SkbException(l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException.l6fc4ee53f88e39b0c31e267478db86c7729d6ab7929d6c67());
                }
                byte[] key = new byte[keyLen];
                buf.get(key, 0, keyLen);


                int valueLen = buf.getInt();
                byte[] value = new byte[valueLen];

                // For example, key "id" with value "7" takes 4 + 2 + 4 + 1 = 11 bytes.
                if (buf.remaining() < valueLen) {
                    throw new SkbException(l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException.l6fc4ee53f88e39b0c31e267478db86c7729d6ab7929d6c67());
                }
                buf.get(value, 0, valueLen);

                // setProperty replaces an earlier value, so a repeated key keeps its last value
                // but still counts toward propCount.
                bundle2.c.setProperty(new String(key, StandardCharsets.UTF_8), new String(value, StandardCharsets.UTF_8));
            }

            // Bytes left after the last entry mean the count and the contents disagree, so the
            // blob is rejected.
            if (buf.remaining() > 0) {
                throw new SkbException(l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException.l6fc4ee53f88e39b0c31e267478db86c7729d6ab7929d6c67());
            }

            return bundle2;
        } catch (l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException e) {
            // Keeps only the native result code when converting to the public exception; every
            // wrapper below does the same.
            throw new SkbException(e.getSkbResult());
        }
    }

    public static void j(byte[] config) throws SkbException {
        try {
            SkbNative.l76895a8f45929a9178a3a068f03272bb600b0354e6512003(config);
        } catch (l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException e) {
            throw new SkbException(e.getSkbResult());
        }
    }

    public static void k(byte[] seed) throws SkbException {
        try {
            SkbNative.l087bdbe9cb8c8f55b311b633e389408411ebfb92ce0d3c8d(seed);
        } catch (l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException e) {
            throw new SkbException(e.getSkbResult());
        }
    }

    /**
     * The requested count goes to native code without any check here, and the array it returns is
     * passed back directly.
     */
    public static byte[] h(int numBytes) throws SkbException {
        try {
            return SkbNative.lf5e3e59d25c495bf6de042be71c92541abe21d457d5615e2(numBytes);
        } catch (l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException e) {
            throw new SkbException(e.getSkbResult());
        }
    }

    /**
     * extraInput goes straight to native code, with no length or null check in Java.
     */
    public static void reseedDrbg(byte[] extraInput) throws SkbException {
        try {
            SkbNative.ld873b61838b66490dc8c50a2237cfa42dbf1a697cf64acd5(extraInput);
        } catch (l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException e) {
            throw new SkbException(e.getSkbResult());
        }
    }

    public static boolean i() throws SkbException {
        try {
            return SkbNative.l5b6e08b120a8e62a58b7a74f8b2535a31741b21625e4c6f9();
        } catch (l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException e) {
            throw new SkbException(e.getSkbResult());
        }
    }

    public static SecureData f(SecureData.c_2 kind, IntRecord rec) throws SkbException {
        try {
            // A null record is forwarded as a null array instead of being serialized.
            byte[] recordBytes = rec != null ? rec.serialize() : null;
            return new SecureData(
                    SkbNative.l5d6351d8a7bde233ae1891fa285855c81c1645da1188e4cc(
                            c_2.f(kind), recordBytes));
        } catch (l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException e) {
            throw new SkbException(e.getSkbResult());
        }
    }

    public static SecureData b(byte[] contents) throws SkbException {
        try {
            return new SecureData(SkbNative.ldafd445a7eae1354e5ef72d8d9066539baef59d84296f480(contents));
        } catch (l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException e) {
            throw new SkbException(e.getSkbResult());
        }
    }


    public static byte[] l(byte[] message) throws SkbException {
        try {
            return SkbNative.lfa432aa7fb30ae564d8503ac9c805aff513e469096d9a5a7(message);
        } catch (l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException e) {
            throw new SkbException(e.getSkbResult());
        }
    }


    /**
     * Serializes cipherParams, converts inKind, outFormat and cipherAlgorithm through c_2, and
     * passes key's d() result, or null for a missing key, in one native call.
     */
    public static SecureData c(
            byte[] data,
            SecureData.c_2 inKind,
            SecureData.a_2 outFormat,
            com.selrifen.skb.a_2.a_3 cipherAlgorithm,
            SerializableRecord cipherParams,
            SecureData key) throws SkbException {
        try {
            byte[] cipherParamsBytes = cipherParams != null ? cipherParams.serialize() : null;

            return new SecureData(
                    SkbNative.l7d121eae1ffb06e73129a41dba4261e6ac582aaa075ae7fd(
                            data,
                            c_2.f(inKind),
                            c_2.e(outFormat),
                            c_2.a(cipherAlgorithm),
                            cipherParamsBytes,
                            key != null ? key.d() : null));
        } catch (l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException e) {
            throw new SkbException(e.getSkbResult());
        }
    }

    /**
     * Handles its arguments the same way as c, and also forwards tag untouched as the last native
     * argument.
     */
    public static SecureData m(
            byte[] data,
            SecureData.c_2 inKind,
            SecureData.a_2 outFormat,
            com.selrifen.skb.a_2.a_3 cipherAlgorithm,
            SerializableRecord cipherParams,
            SecureData key,
            byte[] tag) throws SkbException {
        try {
            byte[] cipherParamsBytes = cipherParams != null ? cipherParams.serialize() : null;

            return new SecureData(
                    SkbNative.lf6678ed20432b151887ed9ff34382c92a9cafdcd5c021965(
                            data,
                            c_2.f(inKind),
                            c_2.e(outFormat),
                            c_2.a(cipherAlgorithm),
                            cipherParamsBytes,
                            key != null ? key.d() : null,
                            tag));
        } catch (l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException e) {
            throw new SkbException(e.getSkbResult());
        }
    }

    /**
     * direction is passed as a raw int with no validation here, while algorithm and mode go
     * through c_2.
     */
    public static com.selrifen.skb.a_2 a(
            com.selrifen.skb.a_2.a_3 algorithm,
            com.selrifen.skb.a_2.b_2 mode,
            int direction,
            EccRecord ecc,
            SecureData key) throws SkbException {
        try {
            byte[] eccBytes = ecc != null ? ecc.serialize() : null;

            return new com.selrifen.skb.a_2(SkbNative.l1016822fa61ccce4278c5b683032496bf7e9d838fca05e5b(
                    c_2.a(algorithm),
                    c_2.b(mode),
                    direction,
                    eccBytes,
                    key != null ? key.d() : null));
        } catch (l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException e) {
            throw new SkbException(e.getSkbResult());
        }
    }

    /**
     * Converts algorithm through c_2.k and serializes ref, or passes null, then wraps the native
     * result in d_2.
     */
    public static d_2 e(d_2.c_2 algorithm, ReferenceRecord ref) throws SkbException {
        try {
            byte[] refBytes = (ref != null) ? ref.serialize(): null;
            return new d_2(SkbNative.l025371dd32e7bec67a0defa59c2ae2206fbc37efd32cd7c0(c_2.k(algorithm), refBytes));
        } catch (l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException e) {
            throw new SkbException(e.getSkbResult());
        }
    }

    /**
     * Serializes the remote point, or passes null, then wraps the native result in b_2.
     */
    public static com.selrifen.skb.b_2 d(
            com.selrifen.skb.b_2.a_2 algorithm,
            EccPointRecord remotePoint) throws SkbException {
        try {
            byte[] remotePointBytes = remotePoint != null ? remotePoint.serialize() : null;

            return new com.selrifen.skb.b_2(SkbNative.l8dcf0495f0b1d917fdb30be02995a1bb2de48e61dae5a647(c_2.d(algorithm), remotePointBytes));
        } catch (l386ea71f9abbf9ffbcf716a3b45dedcd9b22e59032d5af4c.SkbException e) {
            throw new SkbException(e.getSkbResult());
        }
    }
}
