/*
 * These constants carry no text, but each name matches a RequestType constant, so
 * RequestType.valueOf(type.name()) finds its counterpart.
 */
package eu.elnerex.mapi.core.api.request;

/**
 * Terminal operations; each name is also a RequestType constant.
 */
public enum TerminalOperationType {
    EMV_DIAGNOSIS, TICKET_REPRINT, INITIALISATION, STARTUP
}
