/*
 * Carries the Base64 signature and the PEM certificate chain, with SerializedName fixing the JSON
 * keys that Gson writes.
 */
package key.attestation;

import com.google.gson.annotations.SerializedName;

public class SignedAttestation {
    @SerializedName("signedPayload")
    public String signedPayload;

    @SerializedName("chain")
    public String chain;

    public SignedAttestation(String base64Signature, String certificateChainPem) {
        this.signedPayload = base64Signature;
        this.chain = certificateChainPem;
    }
}
