/*
 * A private Falcon key built from four byte arrays, f, g, F and G. Each array is cloned when
 * stored and cloned again by its getter, so callers never share the internal copies.
 */
package falcon;

import org.bouncycastle.util.Arrays;

public class FalconPrivateKeyParameters
    extends FalconKeyParameters {
    private final byte[] f;
    private final byte[] g;
    private final byte[] bigF;
    private final byte[] bigG;

    public FalconPrivateKeyParameters(FalconParameters parameters, byte[] f, byte[] g, byte[] bigF, byte[] bigG) {
        super(true, parameters);

        this.f = Arrays.clone(f);
        this.g = Arrays.clone(g);
        this.bigF = Arrays.clone(bigF);
        this.bigG = Arrays.clone(bigG);
    }

    public byte[] getG() {
        return Arrays.clone(g);
    }

    public byte[] getBigG() {
        return Arrays.clone(bigG);
    }

    public byte[] getEncoded() {
        // Joins f, g and F in that order, and G is not included. For example, arrays of 3, 4 and 5
        // bytes produce 12 bytes, with g at offsets 3 to 6.
        return Arrays.concatenate(f, g, bigF);
    }

    public byte[] getBigF() {
        return Arrays.clone(bigF);
    }

    public byte[] getF() {
        return Arrays.clone(f);
    }
}
