/*
 * Pairs a tracking token with a pre-authorisation reference. It is set only through the
 * all-arguments constructor and read through fluent getters.
 */
package eu.elnerex.mapi.core.api.response.result;

import eu.elnerex.mapi.core.payment.preAuthorisation.PreAuthReferenceRequest;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

@ToString(callSuper = true)
@AllArgsConstructor
@Getter
@Accessors(fluent = true)
public class OpenPreAuthorisation {
    TrackingToken trackingToken;
    PreAuthReferenceRequest preAuthReference;
}
