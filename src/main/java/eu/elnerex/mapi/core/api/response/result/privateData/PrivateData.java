package eu.elnerex.mapi.core.api.response.result.privateData;

/**
 * The PrivateData element of an OPI request, in any of its forms.
 */
public interface PrivateData {
}
