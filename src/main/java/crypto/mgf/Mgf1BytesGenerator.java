/*
 * Fills an output buffer with a mask stream derived from a seed, using a supplied digest. The
 * constructor fixes the digest and its block size, and init stores the seed taken from
 * MGFParameters. generateBytes hashes the seed followed by a 4-byte big-endian counter, once per
 * output block. It writes the blocks in order, truncating the last one. init must run before
 * generateBytes, because the seed is read there without a null check.
 */
package crypto.mgf;

import org.bouncycastle.crypto.DerivationFunction;
import org.bouncycastle.crypto.DerivationParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.params.MGFParameters;
import org.bouncycastle.crypto.OutputLengthException;

public class Mgf1BytesGenerator
    implements DerivationFunction
{
    private Digest digest;
    private byte[] seed;
    private int digestSize;


    public Mgf1BytesGenerator(
       Digest digest)
    {
        this.digest = digest;

        this.digestSize = digest.getDigestSize();
    }


    /**
     * Writes c big-endian into the first four bytes of val. For example, 1 becomes 00 00 00 01.
     */
    private void integerToOctets(int c, byte[] val)
    {
        val[0] = (byte)(c >>> 24);
        val[1] = (byte)(c >>> 16);
        val[2] = (byte)(c >>> 8);
        val[3] = (byte)c;
    }


    @Override
    public void init(DerivationParameters param)
    {
        if (!(param instanceof MGFParameters))
        {
            throw new IllegalArgumentException("MGF parameters required for MGF1Generator");
        }

        MGFParameters p = (MGFParameters)param;

        this.seed = p.getSeed();
    }


    @Override
    public int generateBytes(byte[] out, int outOff, int length)
    {
        // Rejects a request that would run past the end of out. For example, out.length 32, length
        // 20 and outOff 16 gives 12 < 16, so it throws.
        if (out.length - length < outOff)
        {
            throw new OutputLengthException("output buffer too small");
        }

        byte[] hashBuf = new byte[digestSize];
        byte[] C = new byte[4];
        int counter = 0;

        digest.reset();

        // Full blocks use counters 0 up to length / digestSize - 1. With digestSize 20 and length
        // 50, counters 0 and 1 fill bytes 0–39. A length of 20 or less skips this loop.
        if (length > digestSize)
        {
            do
            {
                integerToOctets(counter, C);

                digest.update(seed, 0, seed.length);
                digest.update(C, 0, C.length);

                digest.doFinal(hashBuf, 0);

                System.arraycopy(hashBuf, 0, out, outOff + digestSize * counter, digestSize);
            }
            while (++counter < (length / digestSize));
        }

        // Writes the partial tail with the next counter. In the 50-byte case, counter 2 supplies
        // the last 10 bytes. When length is an exact multiple, such as 40, the tail is skipped,
        // and a length of 0 writes nothing.
        if ((digestSize * counter) < length)
        {
            integerToOctets(counter, C);

            digest.update(seed, 0, seed.length);
            digest.update(C, 0, C.length);

            digest.doFinal(hashBuf, 0);

            System.arraycopy(hashBuf, 0, out, outOff + digestSize * counter, length - digestSize * counter);
        }

        return length;
    }


    public Digest getDigest()
    {
        return digest;
    }
}
