package eu.elnerex.mapi.opi.api.payment.request;

import lombok.experimental.SuperBuilder;

/**
 * Pre-authorisation request of the older OPI payment calls; the same as the core request.
 */
@SuperBuilder
@Deprecated
public class PreAuthorisationRequest extends eu.elnerex.mapi.core.api.request.PreAuthorisationRequest {
}
