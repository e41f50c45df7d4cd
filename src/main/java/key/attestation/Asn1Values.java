/*
 * Converts single ASN.1 values to Java primitives, throwing IllegalArgumentException when the
 * value has another type so that malformed structures fail at once.
 */
package key.attestation;

import org.bouncycastle.asn1.ASN1Boolean;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Enumerated;
import org.bouncycastle.asn1.ASN1Integer;

public class Asn1Values {
    public static boolean readBoolean(ASN1Encodable thing) {
        if (thing instanceof ASN1Boolean) {
            return ((ASN1Boolean)thing).isTrue();
        } else {
            throw new IllegalArgumentException("Boolean value expected; found " + thing.getClass().getName() + " instead.");
        }
    }

    public static int readInt(ASN1Encodable thing) {
        if (thing instanceof ASN1Integer) {
            // intValue keeps only the low 32 bits, so a value of 2^32 + 5 reads as 5; enumerated
            // values go through the same conversion.
            return ((ASN1Integer) thing).getValue().intValue();
        } else if (thing instanceof ASN1Enumerated) {
            return ((ASN1Enumerated) thing).getValue().intValue();
        } else {
            throw new IllegalArgumentException("Integer value expected; found " + thing.getClass().getName() + " instead.");
        }
    }
}
