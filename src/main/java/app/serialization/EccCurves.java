/*
 * Maps fixed ECC key sizes in bits to curve constants for EccKeyRecord's size constructor. Six
 * sizes from 160 to 521 are registered. SKB_ECC_CURVE_CUSTOM has no size entry and is reached only
 * through the constructors that take key data.
 */
package app.serialization;

import java.util.HashMap;
import java.util.Map;

public class EccCurves {
    public static Map<Integer, Curve> curvesBySize = new HashMap<>();

    public static enum Curve {
        SKB_ECC_CURVE_SECP_R1_160,
        SKB_ECC_CURVE_NIST_192,
        SKB_ECC_CURVE_NIST_224,
        SKB_ECC_CURVE_NIST_256,
        SKB_ECC_CURVE_NIST_384,
        SKB_ECC_CURVE_NIST_521,
        SKB_ECC_CURVE_CUSTOM;

    }

    static {
        // A size with no entry here, such as 512, makes a lookup return null, which is why
        // EccKeyRecord checks containsKey first.
        curvesBySize.put(160, Curve.SKB_ECC_CURVE_SECP_R1_160);
        curvesBySize.put(192, Curve.SKB_ECC_CURVE_NIST_192);
        curvesBySize.put(224, Curve.SKB_ECC_CURVE_NIST_224);
        curvesBySize.put(256, Curve.SKB_ECC_CURVE_NIST_256);
        curvesBySize.put(384, Curve.SKB_ECC_CURVE_NIST_384);
        curvesBySize.put(521, Curve.SKB_ECC_CURVE_NIST_521);
    }
}
