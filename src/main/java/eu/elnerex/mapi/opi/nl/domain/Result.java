/*
 * Holds the outcome of one terminal operation as a single value: a result type, plus whichever
 * payload that operation produced, such as payment details, a transaction overview, card circuits,
 * tokens or an error. Lombok generates fluent getters named after the fields (state(),
 * resultType()), an all-args constructor and a builder. The hand-written builder methods add
 * with-prefixed setters and initialiseAs shortcuts that fix the result type and can attach the
 * payload that goes with it.
 */
package eu.elnerex.mapi.opi.nl.domain;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.TransactionDeclineInformation;
import eu.elnerex.mapi.core.api.request.Flexo;
import eu.elnerex.mapi.core.api.request.TokenItem;
import eu.elnerex.mapi.core.api.response.TransactionOverview;
import eu.elnerex.mapi.core.api.response.result.DisplayResponse;
import eu.elnerex.mapi.core.api.response.result.OpenPreAuthorisation;
import eu.elnerex.mapi.core.api.response.result.TerminalConfiguration;
import eu.elnerex.mapi.core.api.response.result.TrackingToken;
import eu.elnerex.mapi.core.api.response.result.TunnelResponse;
import eu.elnerex.mapi.core.payment.AuthorisationResponse;
import eu.elnerex.mapi.core.payment.CardCircuits;
import eu.elnerex.mapi.core.payment.FlexoParameter;
import eu.elnerex.mapi.core.payment.preAuthorisation.PreAuthReferenceRequest;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * Lombok merges the nested ResultBuilder below into the builder it generates, so these methods sit
 * alongside the generated field-named ones and build(). No setters are generated, so a built
 * instance keeps the values it was given.
 */
@Builder
@Getter
@AllArgsConstructor
@Accessors(fluent = true)
public class Result {

    private String state;

    /**
     * Set through the initialiseAs methods or the generated resultType(...) builder call, and left
     * null if neither is used.
     */
    private ResultType resultType;
    private String terminalId;
    private PaymentDetails paymentDetails;
    /**
     * A nested Result, so an administration result can carry the full outcome of the previous
     * payment.
     */
    private Result lastPaymentResult;
    private TransactionOverview transactionOverview;
    private TerminalConfiguration terminalConfiguration;
    private List<OpenPreAuthorisation> openPreAuthorisations;
    private List<CardCircuits> cardCircuits;
    private TransactionDeclineInformation transactionDeclineInformation;
    private TrackingToken trackingToken;
    private DisplayResponse displayResponse;

    private AuthorisationResponse authorisationResponse;

    private String cardLanguageCode;

    private MAPIError error;
    private List<FlexoParameter> flexoParameters;
    private TunnelResponse tunnelResponse;

    private String requestId;

    private TokenItem tokenItem;

    private Flexo flexoResponse;

    private PreAuthReferenceRequest preAuthReference;

    /**
     * Each method assigns one builder field and returns the same builder for chaining, and a later
     * call overwrites an earlier one.
     */
    public static class ResultBuilder {

        public ResultBuilder withState(String state) {
            this.state = state;
            return this;
        }

        public ResultBuilder withTunnel(TunnelResponse tunnelResponse) {
            this.tunnelResponse = tunnelResponse;
            return this;
        }

        public ResultBuilder withTransactionDeclineInformation(TransactionDeclineInformation transactionDeclineInformation) {
            this.transactionDeclineInformation = transactionDeclineInformation;
            return this;
        }

        public ResultBuilder withTrackingToken(TrackingToken trackingToken) {
            this.trackingToken = trackingToken;
            return this;
        }

        public ResultBuilder withDisplayResponse(DisplayResponse displayResponse) {
            this.displayResponse = displayResponse;
            return this;
        }

        public ResultBuilder withOpenPreAuthorisations(List<OpenPreAuthorisation> preAuthorisations) {
            this.openPreAuthorisations = preAuthorisations;
            return this;
        }

        public ResultBuilder withFlexoResponse(Flexo flexoResponse) {
            this.flexoResponse = flexoResponse;
            return this;
        }

        /**
         * The initialiseAs methods set resultType and at most one payload field, and clear
         * nothing. Calling initialiseAsPaymentResult(details) and then
         * initialiseAsAdministrationResult() yields type ADMINISTRATION with paymentDetails still
         * set.
         */
        public ResultBuilder initialiseAsAdministrationResult(Result lastPaymentResult) {
            this.resultType = ResultType.ADMINISTRATION;
            this.lastPaymentResult = lastPaymentResult;
            return this;
        }

        public ResultBuilder initialiseAsPaymentResult(PaymentDetails paymentDetails) {
            this.resultType = ResultType.PAYMENT;
            this.paymentDetails = paymentDetails;
            return this;
        }

        public ResultBuilder initialiseAsAdministrationResult(TransactionOverview transactionOverview) {
            this.resultType = ResultType.ADMINISTRATION;
            this.transactionOverview = transactionOverview;
            return this;
        }

        /**
         * Marks the result as a payment without attaching details, so paymentDetails stays null
         * unless it is set elsewhere on the builder.
         */
        public ResultBuilder initialiseAsPaymentResult() {
            this.resultType = ResultType.PAYMENT;
            return this;
        }

        public ResultBuilder initialiseAsAdministrationResult(List<CardCircuits> cardCircuits) {
            this.resultType = ResultType.ADMINISTRATION;
            this.cardCircuits = cardCircuits;
            return this;
        }

        /**
         * Marks the result as administrative with no payload attached.
         */
        public ResultBuilder initialiseAsAdministrationResult() {
            this.resultType = ResultType.ADMINISTRATION;
            return this;
        }
    }
}
