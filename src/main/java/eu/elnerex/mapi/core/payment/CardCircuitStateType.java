/*
 * Two-valued outcome, ACCEPTED or REJECTED, for a card circuit.
 */
package eu.elnerex.mapi.core.payment;

public enum CardCircuitStateType {
    ACCEPTED, REJECTED
}
