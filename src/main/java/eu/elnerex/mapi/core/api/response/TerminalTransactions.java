/*
 * Read-only record of one card circuit's acquirer, payment count and money total, built with the
 * all-args constructor. It has no setters and no no-args constructor, so all four values are fixed
 * when the object is created.
 */
package eu.elnerex.mapi.core.api.response;

import eu.elnerex.mapi.core.payment.CardCircuit;
import eu.elnerex.mapi.core.payment.Money;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
@AllArgsConstructor
@ToString
/**
 * Contains all the amounts for a specific card circuit type.
 */
public class TerminalTransactions {

    private CardCircuit cardCircuit;
    private int numberOfPayments;
    private String acquirer;
    private Money amount;

    /**
     * These bean-style getters return the same fields as Lombok's fluent accessors, so acquirer()
     * and getAcquirer() give the same value.
     */
    public String getAcquirer() {
        return acquirer;
    }

    public Money getAmount() {
        return amount;
    }

    public CardCircuit getCardCircuit() {
        return cardCircuit;
    }

    public int getNumberOfPayments() {
        return numberOfPayments;
    }
}
