package key.attestation;

public class SignedAttestation {
    @M2.c_2("signedPayload")
    public String signedPayload;

    @M2.c_2("chain")
    public String chain;

    public SignedAttestation(String base64Signature, String certificateChainPem) {
        this.signedPayload = base64Signature;
        this.chain = certificateChainPem;
    }
}
