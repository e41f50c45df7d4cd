/*
 * Two kinds of flow result: a payment or an administration outcome.
 */
package eu.elnerex.mapi.opi.nl.domain;

/**
 * Kind of a flow result.
 */
public enum ResultType {
    PAYMENT,
    ADMINISTRATION
}
