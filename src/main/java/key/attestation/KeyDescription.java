/*
 * Reads an Android key attestation certificate's key description into a security level, the
 * attestation challenge bytes and an optional root of trust. fromCertificate strips the outer
 * octet string from the extension value and passes the inner sequence to the private constructor,
 * which reads fixed positions in it. AuthorizationList then scans the tagged entries at
 * TEE_ENFORCED_INDEX. Input of another shape fails inside these reads with a cast or index
 * exception.
 */
package key.attestation;

import java.security.cert.X509Certificate;
import java.util.Optional;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;

/**
 * The key description of an Android key attestation certificate (extension
 * 1.3.6.1.4.1.11129.2.1.17): the attestation security level, the attested challenge and the root
 * of trust of the hardware-enforced authorisations.
 */
public class KeyDescription {
    private static final String KEY_DESCRIPTION_OID = "1.3.6.1.4.1.11129.2.1.17";
    /**
     * Zero-based positions in the key description sequence; getObjectAt throws when the sequence
     * is shorter than the position read.
     */
    private static final int SECURITY_LEVEL_INDEX = 1;
    private static final int ATTESTATION_CHALLENGE_INDEX = 4;
    private static final int TEE_ENFORCED_INDEX = 7;
    private static final int ROOT_OF_TRUST_TAG = 704;

    /**
     * Declaration order matters: the constructor indexes values() with the integer it reads, so 0
     * gives SOFTWARE, 2 gives STRONG_BOX, and 3 or more throws.
     */
    public enum SecurityLevel {
        SOFTWARE,
        TRUSTED_ENVIRONMENT,
        STRONG_BOX
    }

    public static class AuthorizationList {
        public final Optional<RootOfTrust> rootOfTrust;

        AuthorizationList(ASN1Sequence sequence) {
            RootOfTrust found = null;
            // Every entry must be tagged or the cast throws; if the tag occurs twice, the later
            // entry replaces the earlier one.
            for (ASN1Encodable entry : sequence) {
                ASN1TaggedObject tagged = (ASN1TaggedObject) entry;
                if (tagged.getTagNo() == ROOT_OF_TRUST_TAG) {
                    found = new RootOfTrust((ASN1Sequence) tagged.getBaseObject().toASN1Primitive());
                }
            }
            // Empty when no entry carries the tag, which includes an empty sequence.
            this.rootOfTrust = Optional.ofNullable(found);
        }
    }

    public final SecurityLevel securityLevel;
    public final byte[] attestationChallenge;
    public final AuthorizationList authorizations;

    private KeyDescription(ASN1Sequence sequence) {
        this.securityLevel = SecurityLevel.values()[Asn1Values.readInt(sequence.getObjectAt(SECURITY_LEVEL_INDEX))];
        this.attestationChallenge = ((ASN1OctetString) sequence.getObjectAt(ATTESTATION_CHALLENGE_INDEX)).getOctets();
        this.authorizations = new AuthorizationList((ASN1Sequence) sequence.getObjectAt(TEE_ENFORCED_INDEX));
    }

    /**
     * Throws when the certificate carries no key description.
     */
    public static KeyDescription fromCertificate(X509Certificate certificate) throws java.io.IOException {
        // getExtensionValue returns the value still wrapped in a DER octet string, hence the two
        // decodes below; malformed bytes make fromByteArray throw IOException.
        byte[] extension = certificate.getExtensionValue(KEY_DESCRIPTION_OID);
        if (extension == null) {
            throw new IllegalArgumentException("certificate has no key description");
        }
        ASN1OctetString octets = (ASN1OctetString) ASN1Primitive.fromByteArray(extension);
        return new KeyDescription((ASN1Sequence) ASN1Primitive.fromByteArray(octets.getOctets()));
    }
}
