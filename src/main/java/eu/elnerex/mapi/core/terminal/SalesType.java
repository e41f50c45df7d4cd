/*
 * Three sales ranges: DAY, SHIFT or PERIOD.
 */
package eu.elnerex.mapi.core.terminal;

/**
 * Which sales a show-sales request lists.
 */
public enum SalesType {
    DAY, SHIFT, PERIOD
}
