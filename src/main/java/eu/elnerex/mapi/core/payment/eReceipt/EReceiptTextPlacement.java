/*
 * Two e-receipt placements, Header and Footer, whose text is read straight from the public value
 * field.
 */
package eu.elnerex.mapi.core.payment.eReceipt;

/**
 * Where on the e-receipt an additional text goes; value is the ProcessingStep sent.
 */
public enum EReceiptTextPlacement {

    HEADER("Header"),
    FOOTER("Footer");

    public final String value;

    EReceiptTextPlacement(final String value) {
        this.value = value;
    }
}
