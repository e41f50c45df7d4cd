/*
 * Reads two fields of a root-of-trust SEQUENCE at fixed positions: position 1 as the locked flag
 * and position 2 as an integer used as the VerifiedBootState ordinal. So 0 is VERIFIED and 3 is
 * FAILED, and a value outside 0 to 3 throws.
 */
package key.attestation;

import org.bouncycastle.asn1.ASN1Sequence;

/**
 * The root of trust of a key attestation: whether the bootloader is locked and the verified boot
 * state.
 */
public class RootOfTrust {
    private static final int DEVICE_LOCKED_INDEX = 1;
    private static final int VERIFIED_BOOT_STATE_INDEX = 2;

    public enum VerifiedBootState {
        VERIFIED,
        SELF_SIGNED,
        UNVERIFIED,
        FAILED
    }

    public final boolean deviceLocked;
    public final VerifiedBootState verifiedBootState;

    RootOfTrust(ASN1Sequence sequence) {
        this.deviceLocked = Asn1Values.readBoolean(sequence.getObjectAt(DEVICE_LOCKED_INDEX));
        this.verifiedBootState = VerifiedBootState.values()[Asn1Values.readInt(sequence.getObjectAt(VERIFIED_BOOT_STATE_INDEX))];
    }
}
