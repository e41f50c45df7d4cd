/*
 * description() returns the exact string for an AdditionalText's Description attribute; the
 * constant names never go into a message.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

/**
 * Descriptions of the additional text entries of a German calibration-law (OCMF) record.
 */
public enum AdditionalTextType {

    PUBLIC_KEY("PublicKey"),
    SIGNED_METER_VALUE("SignedMeterValue");

    private final String description;

    AdditionalTextType(final String description) {
        this.description = description;
    }

    public String description() {
        return description;
    }
}
