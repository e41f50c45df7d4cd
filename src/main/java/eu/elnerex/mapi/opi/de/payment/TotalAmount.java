/*
 * Holds one reconciliation total: the amount is the element's text, and currency code, card
 * circuit, payment type and payment count are optional attributes. Lombok supplies fluent chained
 * accessors, a builder and both constructors; ServiceResponse.reconciliation turns each instance
 * into Money plus a payment count.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.payment.CardCircuit;

import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Text;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@Accessors(chain = true, fluent = true)
@ToString
@Builder
public class TotalAmount {
    /**
     * Bound from the element body, so a TotalAmount element with Currency EUR and text 12.50
     * yields amount 12.50.
     */
    @Text(required = false) // Total amount
    private BigDecimal amount;

    /**
     * Passed to Currency.getInstance by ServiceResponse.reconciliation, so it must be an ISO 4217
     * code such as EUR.
     */
    @Attribute(name = "Currency", required = false)
    private String currency;

    /**
     * Card circuit.
     */
    @Attribute(name = "CardCircuit", required = false)
    private CardCircuit cardCircuit;

    /**
     * Payment type.
     */
    @Attribute(name = "PaymentType", required = false)
    private String paymentType;

    /**
     * Number of payments.
     */
    @Attribute(name = "NumberPayments", required = false)
    private Integer numberPayments;
}
