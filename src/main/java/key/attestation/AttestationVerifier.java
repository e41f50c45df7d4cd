/*
 * Decides whether the device passes a hardware key-attestation check. isDeviceSecure asks
 * KeyAttestationClient for a fresh signed attestation, parses its PEM chain and reads the
 * attestation description from the first certificate. It accepts only a locked device with a
 * verified boot state whose key lives in StrongBox or a trusted environment. Every failure along
 * the way yields false.
 */
package key.attestation;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Optional;

public class AttestationVerifier {
    /**
     * Any exception, including a ClassCastException for a certificate that is not X.509, is turned
     * into null.
     */
    public static KeyDescription parseCertificate(Certificate cert) {
        try {
            return KeyDescription.fromCertificate((X509Certificate) cert);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isDeviceSecure() {
        byte[] challenge = new byte[32];
        KeyAttestationClient client = new KeyAttestationClient(challenge);
        SignedAttestation attestationResult = client.requestAttestation();

        if (attestationResult == null) return false;

        ArrayList<Certificate> certificates = parseCertificates(attestationResult.chain);

        if (certificates == null || certificates.isEmpty()) return false;

        // Only the first certificate in the chain, the one for the generated key, is inspected.
        final KeyDescription description = parseCertificate(certificates.get(0));
        if (description == null) return false;

        final KeyDescription.SecurityLevel securityLevel = description.securityLevel;

        final Optional<RootOfTrust> rootOfTrust = description.authorizations.rootOfTrust;
        final boolean present = rootOfTrust.isPresent();

        if (present) {
            final RootOfTrust.VerifiedBootState verifiedBootState = rootOfTrust.get().verifiedBootState;
            final String deviceLockStatus = rootOfTrust.get().deviceLocked ? "Locked" : "Unlocked";

            // All three conditions must hold, so an unlocked device or any other security level
            // fails even when boot is verified.
            if (present && deviceLockStatus.equals("Locked") &&
                    verifiedBootState == RootOfTrust.VerifiedBootState.VERIFIED &&
                    (securityLevel == KeyDescription.SecurityLevel.STRONG_BOX ||
                            securityLevel == KeyDescription.SecurityLevel.TRUSTED_ENVIRONMENT)) {
                verifiedBootState.name();
                securityLevel.name();

                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * Returns null if the factory cannot be created or the text does not parse; the caller rejects
     * both a null and an empty list.
     */
    private static ArrayList<Certificate> parseCertificates(String pem) {
        Collection<? extends Certificate> collection;

        try {
            collection = CertificateFactory.getInstance("X.509").
                    generateCertificates(new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception exception) {
            return null;
        }

        return new ArrayList<Certificate>(collection);
    }
}
