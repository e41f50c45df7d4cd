/*
 * Decides whether the device is in a trusted state by creating a random 32-byte challenge,
 * obtaining a signed attestation for it, and checking the result. The PEM chain from the
 * attestation is parsed into certificates. Each link of the chain and the signature over the
 * challenge are verified. The first certificate's key description must then echo the challenge.
 * Only a locked device with verified boot and a StrongBox or trusted-environment security level
 * yields true, and every failure path returns false rather than throwing.
 */
package key.attestation;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

public class AttestationVerifier {
    /**
     * Returns null instead of throwing when the cast or the parsing fails, so callers must treat
     * null as an unusable certificate.
     */
    public static KeyDescription parseCertificate(Certificate cert) {
        try {
            return KeyDescription.fromCertificate((X509Certificate) cert);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isDeviceSecure() {
        // A fresh random challenge on each call ties the attestation to this request; it is
        // checked both against the payload signature and against the challenge recorded in the
        // attested key.
        byte[] challenge = new byte[32];
        new SecureRandom().nextBytes(challenge);
        KeyAttestationClient client = new KeyAttestationClient(challenge);
        SignedAttestation attestationResult = client.requestAttestation();

        if (attestationResult == null) return false;

        ArrayList<Certificate> certificates = parseCertificates(attestationResult.chain);

        // A PEM string that fails to parse or contains no certificates ends the check here, before
        // any index is read.
        if (certificates == null || certificates.isEmpty()) return false;
        if (!isChainAndSignatureValid(certificates, challenge, attestationResult.signedPayload)) return false;

        final KeyDescription description = parseCertificate(certificates.get(0));
        // The challenge stored in the attested certificate must match byte for byte, which rejects
        // an attestation produced for some other request.
        if (description == null || !Arrays.equals(description.attestationChallenge, challenge)) return false;

        final KeyDescription.SecurityLevel securityLevel = description.securityLevel;

        final Optional<RootOfTrust> rootOfTrust = description.authorizations.rootOfTrust;
        final boolean present = rootOfTrust.isPresent();

        // Without a root of trust there is no lock or boot state to inspect, so the method falls
        // through to false.
        if (present) {
            final RootOfTrust.VerifiedBootState verifiedBootState = rootOfTrust.get().verifiedBootState;
            final String deviceLockStatus = rootOfTrust.get().deviceLocked ? "Locked" : "Unlocked";

            // All three must hold: a locked bootloader, verified boot, and a key held in hardware
            // rather than software.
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
     * Each certificate is signed by the next one and the last by itself, and the signed payload is
     * the challenge signed with the attested (first) key.
     */
    private static boolean isChainAndSignatureValid(List<Certificate> certificates, byte[] challenge, String signedPayload) {
        try {
            for (int i = 0; i < certificates.size(); i++) {
                // Certificate i is checked against certificate i+1, with the index capped at the
                // last one. With three certificates the checks are 0 by 1, 1 by 2, and 2 by
                // itself.
                certificates.get(i).verify(certificates.get(Math.min(i + 1, certificates.size() - 1)).getPublicKey());
            }
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initVerify(certificates.get(0).getPublicKey());
            signature.update(challenge);
            // A malformed Base64 payload makes decode throw, which the catch below turns into
            // false.
            return signature.verify(Base64.getDecoder().decode(signedPayload));
        } catch (Exception e) {
            return false;
        }
    }

    private static ArrayList<Certificate> parseCertificates(String pem) {
        Collection<? extends Certificate> collection;

        try {
            collection = CertificateFactory.getInstance("X.509").
                    generateCertificates(new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception exception) {
            return null;
        }

        // Copied into an indexable list in input order, because index 0 must be the attested key
        // that signed the challenge.
        return new ArrayList<Certificate>(collection);
    }
}
