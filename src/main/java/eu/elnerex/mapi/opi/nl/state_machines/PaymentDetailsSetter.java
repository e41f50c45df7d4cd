/*
 * Writes one value into one field of a PaymentDetails builder, choosing the field by the index
 * given at construction. A caller can hold one setter per field and feed each parsed value in
 * through the Consumer interface.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.opi.nl.domain.PaymentDetails;

import java.math.BigDecimal;
import java.util.function.Consumer;

public final class PaymentDetailsSetter implements Consumer {
    /**
     * Selects the target field in switch order, from 0 for token to 12 for stan. Every other
     * value, negative ones included, selects workstationId.
     */
    public final int index;
    public final PaymentDetails.PaymentDetailsBuilder builder;

    public PaymentDetailsSetter(PaymentDetails.PaymentDetailsBuilder builder, int index) {
        this.index = index;
        this.builder = builder;
    }

    @Override
    public final void accept(Object t) {
        // The raw Object is cast to the field's type, so a value of the wrong type throws
        // ClassCastException before the builder is touched. Only index 4 expects a BigDecimal;
        // every other index expects a String. A null passes every cast and is handed on as null.
        switch (this.index) {
            case 0:
                this.builder.token((String)t);
                return;
            case 1:
                this.builder.trxReferenceNumber((String)t);
                return;
            case 2:
                this.builder.hostCorrelationID((String)t);
                return;
            case 3:
                this.builder.currency((String)t);
                return;
            case 4:
                this.builder.amount((BigDecimal)t);
                return;
            case 5:
                this.builder.posCorrelationID((String)t);
                return;
            case 6:
                this.builder.approvalCode((String)t);
                return;
            case 7:
                this.builder.cardToken((String)t);
                return;
            case 8:
                this.builder.terminalId((String)t);
                return;
            case 9:
                this.builder.acquirerBatch((String)t);
                return;
            case 10:
                this.builder.timestamp((String)t);
                return;
            case 11:
                this.builder.requestId((String)t);
                return;
            case 12:
                this.builder.stan((String)t);
                return;
            default:
                this.builder.workstationId((String)t);
        }
    }
}
