/*
 * Immutable result of a payment authorisation, filled once through the all-arguments constructor
 * and read afterwards; there are no setters. Lombok's fluent getters (such as timestamp()) and the
 * explicit get/is methods below return the same fields, so callers can use either style.
 */
package eu.elnerex.mapi.core.payment;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
@ToString
@AllArgsConstructor
public class AuthorisationResponse {
    /**
     * The generated constructor takes its parameters in this declaration order, fourteen in all,
     * so reordering or inserting a field changes every constructor call.
     */
    private String timestamp;
    private String approvalCode;
    private String maskedCardNumber;
    private String acquirerBatch;
    private String cardCircuit;
    private int receiptCopies;
    private boolean requestCustomerSignature;
    private boolean requestMerchantSignature;
    private boolean requestCustomerIdentification;
    private boolean suppressPrintVat;
    private boolean suppressPrintAmount;
    private String trxReferenceNumber;
    private String token;
    private String cardToken;

    /**
     * These bean-style getters duplicate the Lombok fluent accessors and return the same field
     * values.
     */
    public String getAcquirerBatch() {
        return acquirerBatch;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public String getCardCircuit() {
        return cardCircuit;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public int getReceiptCopies() {
        return receiptCopies;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getTrxReferenceNumber() {
        return trxReferenceNumber;
    }

    public boolean isRequestCustomerIdentification() {
        return requestCustomerIdentification;
    }

    public boolean isRequestCustomerSignature() {
        return requestCustomerSignature;
    }

    public boolean isRequestMerchantSignature() {
        return requestMerchantSignature;
    }

    public boolean isSuppressPrintAmount() {
        return suppressPrintAmount;
    }

    public boolean isSuppressPrintVat() {
        return suppressPrintVat;
    }
}
