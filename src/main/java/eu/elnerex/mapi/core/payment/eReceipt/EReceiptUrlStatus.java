/*
 * Maps the code of an e-receipt URL result to SUCCESS or FAILURE through findByValue.
 */
package eu.elnerex.mapi.core.payment.eReceipt;

/**
 * Result code of an e-receipt URL, as the terminal sends it in the UrlResult attribute.
 */
public enum EReceiptUrlStatus {

    SUCCESS("0"),
    FAILURE("1");

    public final String value;

    EReceiptUrlStatus(final String value) {
        this.value = value;
    }

    /**
     * Null when no constant has that value.
     */
    public static EReceiptUrlStatus findByValue(final String value) {
        for (EReceiptUrlStatus status : values()) {
            // The match is exact and case-sensitive: "0" gives SUCCESS, "1" FAILURE, and null, "
            // 0" or "2" give null.
            if (status.value.equals(value)) {
                return status;
            }
        }
        return null;
    }
}
