/*
 * Resolves a curve identifier string into a NamedCurveSpec by first looking up the raw string,
 * then retrying with the string parsed as an ASN.1 object identifier, and returns null when
 * neither lookup finds anything.
 */
package app.curves;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptopro.b_2;
import org.bouncycastle.asn1.x9.h_2;

import app.spec.NamedCurveSpec;

public class CurveRegistry {

    public static NamedCurveSpec lookupCurve(String oid) {
        h_2 params = b_2.i(oid);
        if (params == null) {
            // A string that is not a well-formed dotted OID makes the ASN1ObjectIdentifier
            // constructor throw IllegalArgumentException, which ends the lookup with null instead
            // of propagating.
            try {
                params = b_2.k(new ASN1ObjectIdentifier(oid));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        if (params == null) return null;
        // The caller's string, as given, is stored as the spec's name.
        return new NamedCurveSpec(
                oid,
                params.z(),
                params.C(),
                params.J(),
                params.E(),
                params.K()
        );
    }

    public static Enumeration listNames() {
        return b_2.m();
    }
}
