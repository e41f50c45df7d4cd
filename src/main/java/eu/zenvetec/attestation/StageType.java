package eu.zenvetec.attestation;

/**
 * Stage type of the attestation
 */
public enum StageType {
    /**
     * Callers may depend on the ordinals, so add new stages at the end rather than inserting them.
     */
    TRANSACTION_STARTUP,
    PINPAD_STARTUP,
}
