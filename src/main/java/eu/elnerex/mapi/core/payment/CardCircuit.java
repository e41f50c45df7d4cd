/*
 * Card brands whose constant names double as the OPI text; from matches a text to a brand without
 * regard to case.
 */
package eu.elnerex.mapi.core.payment;

/**
 * Card brands; the name is the OPI text.
 */
public enum CardCircuit {
    GIROCARD, MAESTRO, MASTERCARD, VISA, VPAY, AMEX, DINERS, JCB, UNIONPAY, DISCOVER;

    /** The brand named by the text, any case; null for an unknown text. */
    public static CardCircuit from(String value) {
        for (CardCircuit circuit : values()) {
            // A null or unknown text never matches, so the loop falls through to null: "visa"
            // gives VISA and "xyz" gives null.
            if (circuit.name().equalsIgnoreCase(value)) {
                return circuit;
            }
        }
        return null;
    }
}
