/*
 * Immutable input for completing a pre-authorisation, built with SuperBuilder. It carries the
 * reference to the pre-authorisation, the final total, the merchant and request identifiers, and
 * optional extras such as receipt texts and the environment. Every field is null unless it is set.
 */
package eu.elnerex.mapi.core.api.request;

import eu.elnerex.mapi.core.payment.GermanEichrecht;
import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.payment.eReceipt.EReceiptAdditionalTextRequest;
import eu.elnerex.mapi.core.payment.preAuthorisation.Environment;
import eu.elnerex.mapi.core.payment.preAuthorisation.PreAuthReferenceRequest;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * A financial advice (completion of a pre-authorisation).
 */
@Getter
@SuperBuilder
@Accessors(fluent = true)
public class FinancialAdviceRequest {
    private final GermanEichrecht germanEichrecht;
    private final Environment environment;
    /**
     * This field identifies which earlier pre-authorisation is completed or cancelled.
     */
    private final PreAuthReferenceRequest preAuthReferenceRequest;
    private final List<EReceiptAdditionalTextRequest> eReceiptAdditionalTextRequestList;
    /**
     * This stays null for an ordinary completion. Set it when the request cancels the
     * pre-authorisation instead.
     */
    private final FinancialAdviceCancellationReasonCode financialAdviceCancellationReasonCode;
    private final String merchantReference;
    private final String requestId;
    private final Money totalAmount;

    /**
     * Why a pre-authorisation is cancelled instead of completed; the code is sent as it is.
     */
    @Getter
    @AllArgsConstructor
    @Accessors(fluent = true)
    public static class FinancialAdviceCancellationReasonCode {
        /**
         * The code has no validation or mapping here. Whatever string is given is held as it is.
         */
        private final String reasonCode;
    }
}
