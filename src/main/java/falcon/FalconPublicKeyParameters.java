/*
 * A public Falcon key holding one array, h, which is cloned when stored and cloned again when
 * returned.
 */
package falcon;

import org.bouncycastle.util.Arrays;

public class FalconPublicKeyParameters
    extends FalconKeyParameters {
    private byte[] h;

    public FalconPublicKeyParameters(FalconParameters parameters, byte[] h) {
        super(false, parameters);
        this.h = Arrays.clone(h);
    }

    public byte[] getH() {
        return Arrays.clone(h);
    }
}
