package eu.elnerex.mapi.core.api.request;

/**
 * Request of the terminal operation of the same name (OPI-NL); its fields come with its flow.
 */
public class OnlineAgentRequest {
}
