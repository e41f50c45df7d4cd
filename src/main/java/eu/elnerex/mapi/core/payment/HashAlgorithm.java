/*
 * Hash choices for the card number, each holding its OPI text, which value returns unchanged.
 */
package eu.elnerex.mapi.core.payment;

/**
 * Hash the terminal applies to the card number; value() is the OPI text.
 */
public enum HashAlgorithm {
    SHA256("SHA256"), SHA512("SHA512");

    private final String value;

    HashAlgorithm(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
