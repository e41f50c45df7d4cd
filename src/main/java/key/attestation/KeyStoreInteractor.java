/*
 * Manages one EC signing key in the Android keystore under a fixed alias and exports its
 * attestation chain. loadKeyStore must run first, because both other methods use the keyStore
 * field it sets. createKeyAndSign replaces any previous key with a P-256 pair whose attestation
 * embeds the challenge. It returns the challenge signed with that key, Base64-encoded.
 * getCertificateChainPem then renders the chain for that alias as concatenated PEM blocks.
 */
package key.attestation;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.calderex.phoneposapi.logging.GarnoMexApiLogging;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;
import java.util.Date;

public class KeyStoreInteractor {
    /**
     * Every call reuses this alias, so the chain exported after createKeyAndSign belongs to the
     * latest key.
     */
    private static final String keyAlias = "fzcEhRPE96MLqIFsKata";
    /**
     * Applied on both sides of the current time: a key made at time t has a certificate valid from
     * t-120000 ms to t+120000 ms.
     */
    private static final long VALIDITY_MILLIS = 2 * 60 * 1000; // 2 minutes in the past and future
    private static final String KEYSTORE_PROVIDER = "AndroidKeyStore";

    private KeyStore keyStore;

    public String getCertificateChainPem()
            throws KeyStoreException, CertificateEncodingException {

        final Certificate[] certificates = keyStore.getCertificateChain(keyAlias);

        // Chains with fewer than three certificates yield an empty string instead of PEM, so
        // callers must treat an empty result as failure.
        if (certificates.length < 3) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (Certificate certificate : certificates) {
            builder.append("-----BEGIN CERTIFICATE-----\n");

            // getEncoded returns the DER bytes, and their Base64 form is the body of the PEM
            // block.
            String base64Cert = Base64.getEncoder().encodeToString(certificate.getEncoded());

            final int LENGTH = base64Cert.length();
            // The body is wrapped at 64 characters per line; a 1000-character body gives 15 full
            // lines and a final 40-character line.
            for (int i = 0; i < LENGTH; i += 64) {
                builder.append(base64Cert.substring(i, Math.min(LENGTH, i + 64)));
                builder.append('\n');
            }

            builder.append("-----END CERTIFICATE-----\n");
        }

        return builder.toString();
    }

    public void loadKeyStore()
            throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER);
        // Loading with null initializes the Android keystore without a stream or password; this
        // must happen before deleteEntry or getCertificateChain is called.
        keyStore.load(null);
    }

    public String createKeyAndSign(byte[] challenge)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            NoSuchProviderException, SignatureException {

        try {
            // Removing the old entry first keeps the attestation tied to this challenge; a failure
            // is only logged, so key generation still goes ahead.
            keyStore.deleteEntry(keyAlias);
        } catch (KeyStoreException ex) {
            // could not delete old key
            GarnoMexApiLogging.log("KeyStoreInteractor", "could not delete old key properties");
        }

        KeyPairGenerator keyPairGenerator = KeyPairGenerator
                .getInstance("EC", KEYSTORE_PROVIDER);

        Date now = new Date();
        Date start = new Date(now.getTime() - VALIDITY_MILLIS);
        Date end = new Date(now.getTime() + VALIDITY_MILLIS);

        // The challenge is written into the attestation certificate. The key is limited to SHA-256
        // signing, which matches the SHA256withECDSA signature below and on the verifying side.
        // setKeyValidityEnd limits use of the key to the same window as its certificate.
        keyPairGenerator.initialize(
                new KeyGenParameterSpec.Builder(
                        keyAlias,
                        KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)

                        .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                        .setDigests("SHA-256")
                        .setCertificateNotBefore(start)
                        .setCertificateNotAfter(end)
                        .setKeyValidityEnd(end)
                        .setAttestationChallenge(challenge).build());

        KeyPair keyPair = keyPairGenerator.generateKeyPair();
        PrivateKey privateKey = keyPair.getPrivate();


        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(privateKey);
        signature.update(challenge);
        // The attested key signs the same challenge, so a verifier can check that the certified
        // key is the one that signed.
        byte[] signatureBytes = signature.sign();

        return Base64.getEncoder().encodeToString(signatureBytes);
    }
}
