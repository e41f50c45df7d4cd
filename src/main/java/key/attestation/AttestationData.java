/*
 * Decodes a DER-encoded payload into a list of name/version entries and a list of byte-array
 * digests, and gives both a total order that compareTo and equals share. parse unwraps the outer
 * octet string. The private constructor walks the first element, a set of two-field sequences, and
 * the second element, a set of octet strings. compareWith then compares entries and digests
 * position by position, so two instances are equal only when both lists match in the same order.
 */
package key.attestation;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;

public class AttestationData implements Comparable {
    public static class Attribute2 implements Comparable {
        public final String name;
        public final long version;

        /**
         * Expects a sequence of an octet string, decoded as UTF-8, and an integer; other shapes
         * throw ClassCastException, which parse does not catch.
         */
        private Attribute2(ASN1Sequence s) {
            this.name = new String(((ASN1OctetString) s.getObjectAt(0)).getOctets(), StandardCharsets.UTF_8);
            this.version = ((ASN1Integer) s.getObjectAt(1)).getValue().longValue();
        }

        public Attribute2(String name, long version) {
            this.name = name;
            this.version = version;
        }

        /**
         * Orders by name first and uses version only as a tie-break, so ("a", 9) sorts before
         * ("b", 1).
         */
        public int compareWith(Attribute2 b) {
            int result = this.name.compareTo(b.name);
            if (result != 0) return result;

            return Long.compare(this.version, b.version);
        }

        @Override
        public int compareTo(Object o) {
            return compareWith((Attribute2) o);
        }

        @Override
        public boolean equals(Object other) {
            if (other instanceof Attribute2) {
                return compareWith((Attribute2) other) == 0;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, version);
        }
    }

    public static class ByteArrayComparator implements Comparator {
        private ByteArrayComparator() {}

        /**
         * Shorter arrays always sort first, and arrays of equal length compare byte by byte as
         * signed values, so {1, 2} precedes {0, 0, 0} and 0x80 (-128) precedes 0x01.
         */
        public int compareBytes(byte[] a, byte[] b) {
            int result = Integer.compare(a.length, b.length);
            if (result != 0) return result;

            for (int i = 0; i < a.length; i++) {
                result = Byte.compare(a[i], b[i]);
                if (result != 0) return result;
            }

            return result;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareBytes((byte []) o1, (byte []) o2);
        }
    }

    public final List<Attribute2> entries;
    public final List<byte[]> digests;

    private AttestationData(ASN1OctetString originalOctets) throws IOException {
        final ASN1Sequence s = (ASN1Sequence) ASN1Primitive.fromByteArray(originalOctets.getOctets());
        final ASN1Set packagesObject = (ASN1Set) s.getObjectAt(0);

        this.entries = new ArrayList<>();
        for (ASN1Encodable object: packagesObject) {
            this.entries.add(new Attribute2((ASN1Sequence) object));
        }

        final ASN1Set signaturesObject = (ASN1Set) s.getObjectAt(1);
        this.digests = new ArrayList<>();

        for (ASN1Encodable object: signaturesObject) {
            this.digests.add(((ASN1OctetString) object).getOctets());
        }
    }

    /**
     * The given lists are stored as they are, so later changes to them change how this instance
     * compares and hashes.
     */
    public AttestationData(List<Attribute2> entries, List<byte[]> digests) {
        this.entries = entries;
        this.digests = digests;
    }

    /**
     * Returns null both for null input and for bytes that fail to decode as ASN.1, so callers must
     * check the result.
     */
    public static AttestationData parse(ASN1OctetString octets) {
        if (octets == null)
            return null;

        try {
            return new AttestationData(octets);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Count checks run before element checks, so an instance with fewer entries always sorts first
     * whatever their content.
     */
    public int compareWith(AttestationData b) {
        int result = Integer.compare(this.entries.size(), b.entries.size());
        if (result != 0) return result;

        for (int i = 0; i < this.entries.size(); i++) {
            result = this.entries.get(i).compareWith(b.entries.get(i));
            if (result != 0) return result;
        }

        result = Integer.compare(this.digests.size(), b.digests.size());
        if (result != 0) return result;

        final ByteArrayComparator c = new ByteArrayComparator();

        for (int i = 0; i < this.digests.size(); i++) {
            result = c.compareBytes(this.digests.get(i), b.digests.get(i));
            if (result != 0) return result;
        }

        return result;
    }

    @Override
    public int compareTo(Object o) {
        return compareWith((AttestationData) o);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof AttestationData) {
            return compareWith((AttestationData) other) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Digests are hashed by content through deepHashCode, which keeps hashCode consistent with
        // equals, since equals compares byte contents rather than array identity.
        return Objects.hash(this.entries, Arrays.deepHashCode(this.digests.toArray()));
    }
}
