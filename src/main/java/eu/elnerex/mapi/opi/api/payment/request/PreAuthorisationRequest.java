package eu.elnerex.mapi.opi.api.payment.request;

/**
 * Pre-authorisation request of the older OPI payment calls; the same as the core request.
 */
@Deprecated
public class PreAuthorisationRequest extends eu.elnerex.mapi.core.api.request.PreAuthorisationRequest {
}
