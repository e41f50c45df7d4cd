package eu.elnerex.mapi.core.api.request;

/**
 * Flexo data a terminal returns with a result.
 */
public class Flexo {
}
