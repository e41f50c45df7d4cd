package key.attestation;

import org.bouncycastle.asn1.c_2;
import org.bouncycastle.asn1.e_2;
import org.bouncycastle.asn1.g_2;
import org.bouncycastle.asn1.p_2;

public class Asn1Values {
    public static boolean readBoolean(e_2 thing) {
        if (thing instanceof c_2) {
            return ((c_2)thing).P();
        } else {
            throw new IllegalArgumentException("Boolean value expected; found " + thing.getClass().getName() + " instead.");
        }
    }

    public static int readInt(e_2 thing) {
        if (thing instanceof p_2) {
            return ((p_2) thing).O().intValue();
        } else if (thing instanceof g_2) {
            return ((g_2) thing).N().intValue();
        } else {
            throw new IllegalArgumentException("Integer value expected; found " + thing.getClass().getName() + " instead.");
        }
    }
}
