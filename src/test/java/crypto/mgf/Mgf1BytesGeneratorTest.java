/*
 * Compares a hand-written MGF1 mask generator byte for byte against Bouncy Castle's
 * MGF1BytesGenerator for the same digest and seed, and checks its two rejections. ours and
 * bouncyCastle fill identically sized buffers, so a difference in either the untouched offset
 * prefix or the mask bytes fails the comparison.
 */
package crypto.mgf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.bouncycastle.crypto.OutputLengthException;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.MGF1BytesGenerator;
import org.bouncycastle.crypto.params.MGFParameters;
import org.junit.Test;

/** MGF1 output against Bouncy Castle's own generator. */
public class Mgf1BytesGeneratorTest {

    private static byte[] ours(byte[] seed, int length, int offset) {
        Mgf1BytesGenerator generator = new Mgf1BytesGenerator(new SHA1Digest());
        generator.init(new MGFParameters(seed));
        byte[] out = new byte[offset + length];
        // Besides matching bytes, the generator must report that it wrote exactly length bytes.
        assertEquals(length, generator.generateBytes(out, offset, length));
        return out;
    }

    private static byte[] bouncyCastle(byte[] seed, int length, int offset) {
        MGF1BytesGenerator generator = new MGF1BytesGenerator(new SHA1Digest());
        generator.init(new MGFParameters(seed));
        byte[] out = new byte[offset + length];
        generator.generateBytes(out, offset, length);
        return out;
    }

    @Test
    public void matchesBouncyCastleForPartialExactAndShortLengths() {
        byte[] seed = "mask seed".getBytes();
        // SHA-1 gives 20 bytes per block: 50 takes two blocks plus 10 bytes of a third, 40 and 20
        // end exactly on a block, and 7 and 1 use part of the first.
        for (int length : new int[] {50, 40, 20, 7, 1}) {
            assertArrayEquals("length " + length, bouncyCastle(seed, length, 0), ours(seed, length, 0));
        }
        // Both 38-byte buffers must keep their first 5 bytes zero, with the 33 mask bytes after
        // them.
        assertArrayEquals(bouncyCastle(seed, 33, 5), ours(seed, 33, 5));

        Mgf1BytesGenerator sha256 = new Mgf1BytesGenerator(new SHA256Digest());
        sha256.init(new MGFParameters(seed));
        byte[] out = new byte[70];
        // SHA-256 blocks are 32 bytes, so 70 bytes take two full blocks plus 6.
        sha256.generateBytes(out, 0, 70);
        MGF1BytesGenerator reference = new MGF1BytesGenerator(new SHA256Digest());
        reference.init(new MGFParameters(seed));
        byte[] expected = new byte[70];
        reference.generateBytes(expected, 0, 70);
        assertArrayEquals(expected, out);
    }

    @Test
    public void rejectsAnOutputBufferThatIsTooSmallAndParametersOfAnotherKind() {
        Mgf1BytesGenerator generator = new Mgf1BytesGenerator(new SHA1Digest());
        generator.init(new MGFParameters(new byte[4]));
        try {
            // Offset 5 plus 6 bytes needs 11, one more than the 10-byte buffer holds.
            generator.generateBytes(new byte[10], 5, 6);
            fail();
        } catch (OutputLengthException expected) {
            assertEquals("output buffer too small", expected.getMessage());
        }
        try {
            // Null is not MGFParameters, so init rejects it.
            generator.init(null);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("MGF parameters required for MGF1Generator", expected.getMessage());
        }
    }
}
