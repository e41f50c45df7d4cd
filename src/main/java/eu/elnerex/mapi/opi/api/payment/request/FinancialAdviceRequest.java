package eu.elnerex.mapi.opi.api.payment.request;

import lombok.experimental.SuperBuilder;

/**
 * Financial advice request of the older OPI payment calls; the same as the core request.
 */
@SuperBuilder
@Deprecated
public class FinancialAdviceRequest extends eu.elnerex.mapi.core.api.request.FinancialAdviceRequest {
}
