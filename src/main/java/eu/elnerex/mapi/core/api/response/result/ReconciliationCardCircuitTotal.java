/*
 * Holds a reconciliation total for one card circuit: an amount, a payment type string and a
 * payment count.
 */
package eu.elnerex.mapi.core.api.response.result;

import eu.elnerex.mapi.core.payment.CardCircuit;
import eu.elnerex.mapi.core.payment.Money;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

@AllArgsConstructor
@ToString
@Getter
@Accessors(fluent = true)
public class ReconciliationCardCircuitTotal {
    /**
     * The all-arguments constructor takes values in declaration order: amount, card circuit,
     * payment type, then number of payments.
     */
    private Money amount;
    private CardCircuit cardCircuit;
    private String PaymentType;
    private int numberPayments;

    /**
     * These get-prefixed getters sit alongside the fluent Lombok getters.
     */
    public Money getAmount() {
        return amount;
    }

    public CardCircuit getCardCircuit() {
        return cardCircuit;
    }

    public int getNumberPayments() {
        return numberPayments;
    }

    public String getPaymentType() {
        return PaymentType;
    }
}
