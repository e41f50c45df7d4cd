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
import org.bouncycastle.asn1.e_2;
import org.bouncycastle.asn1.p0_2;
import org.bouncycastle.asn1.p_2;
import org.bouncycastle.asn1.t_2;
import org.bouncycastle.asn1.z_2;

public class AttestationData implements Comparable {
    public static class Attribute2 implements Comparable {
        public final String name;
        public final long version;

        private Attribute2(z_2 s) {
            this.name = new String(((t_2) app.recovery.O(0)).N(), StandardCharsets.UTF_8);
            this.version = ((p_2) app.recovery.O(1)).O().longValue();
        }

        public Attribute2(String name, long version) {
            this.name = name;
            this.version = version;
        }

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

    private AttestationData(p0_2 originalOctets) throws IOException {
        final z_2 s = (z_2) ASN1Primitive.fromByteArray(originalOctets.N());
        final ASN1Set packagesObject = (ASN1Set) app.recovery.O(0);

        this.entries = new ArrayList<>();
        for (e_2 object: packagesObject) {
            this.entries.add(new Attribute2((z_2) object));
        }

        final ASN1Set signaturesObject = (ASN1Set) app.recovery.O(1);
        this.digests = new ArrayList<>();

        for (e_2 object: signaturesObject) {
            this.digests.add(((t_2) object).N());
        }
    }

    public AttestationData(List<Attribute2> entries, List<byte[]> digests) {
        this.entries = entries;
        this.digests = digests;
    }

    public static AttestationData parse(p0_2 octets) {
        if (octets == null)
            return null;

        try {
            return new AttestationData(octets);
        } catch (IOException e) {
            return null;
        }
    }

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
        return Objects.hash(this.entries, Arrays.deepHashCode(this.digests.toArray()));
    }
}
