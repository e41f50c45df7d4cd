/*
 * Runs one attestation round through KeyStoreInteractor and packages the signature and certificate
 * chain into a SignedAttestation.
 */
package key.attestation;

import json.JsonUtils;

public class KeyAttestationClient {
    private static final String TAG = "KeyAttestationInteractor";

    private final byte[] challenge;
    private final KeyStoreInteractor keyStoreInteractor;

    public KeyAttestationClient(byte[] challenge) {
        this.keyStoreInteractor = new KeyStoreInteractor();
        this.challenge = challenge;
    }

    private SignedAttestation createResult(String signedPayload, String chain) {
        return new SignedAttestation(signedPayload, chain);
    }

    /**
     * The keystore must be loaded before signing, and the chain is read after key creation so that
     * it belongs to the new key; any exception yields null.
     */
    public SignedAttestation requestAttestation() {
        try {
            keyStoreInteractor.loadKeyStore();

            String base64Signature = keyStoreInteractor.createKeyAndSign(this.challenge);
            String certificateChainPem = keyStoreInteractor.getCertificateChainPem();

            return createResult(base64Signature, certificateChainPem);
        } catch (Exception e) {
            return null;
        }
    }

    public String getAttestationJson() {
        SignedAttestation result = requestAttestation();

        // An empty string, not null, signals failure to JSON callers.
        if (result == null)
            return "";

        return JsonUtils.toJson(result);
    }
}
