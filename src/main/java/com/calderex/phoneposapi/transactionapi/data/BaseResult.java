/*
 * Getters come from Lombok, and fields are protected and non-final, so only subclasses and code in
 * this package can change a built result; outside code only reads it.
 */
package com.calderex.phoneposapi.transactionapi.data;

import eu.elnerex.mapi.core.PaymentAuthenticationDetails;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.TransactionDeclineInformation;
import eu.elnerex.mapi.core.api.PasswordCheck;
import eu.elnerex.mapi.core.api.PasswordLevel;
import eu.elnerex.mapi.core.api.response.TransactionOverview;
import eu.elnerex.mapi.core.api.response.result.ElmeVersionInfo;
import eu.elnerex.mapi.core.api.response.result.OpenPreAuthorisation;
import eu.elnerex.mapi.core.api.response.result.ReconciliationResponse;
import eu.elnerex.mapi.core.api.response.result.TerminalConfiguration;
import eu.elnerex.mapi.core.api.response.result.TrackingToken;
import eu.elnerex.mapi.core.payment.CardCircuits;
import eu.elnerex.mapi.core.requests.ResultState;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

/**
 * The fields every payment library Result carries, copied into this API's own type. The builder is
 * used both as withX(...).build() and as setX(...).createBaseResult().
 */
@Getter
@Builder(setterPrefix = "with")
public class BaseResult {
    /**
     * Any field the builder never sets stays null, state included; nothing here requires one to be
     * set.
     */
    protected ResultState state;
    protected String errorCode;
    protected String errorText;
    protected TransactionOverview transactionOverview;
    protected String terminalId;
    protected TerminalConfiguration terminalConfiguration;
    protected List<String> oamServerApplications;
    protected List<CardCircuits> cardCircuits;
    protected List<RequestType> requestTypes;
    protected ReconciliationResponse reconciliationResponse;
    protected TransactionDeclineInformation transactionDeclineInformation;
    protected PaymentAuthenticationDetails paymentAuthenticationDetails;
    protected TrackingToken trackingToken;
    protected PasswordLevel passwordLevel;
    protected PasswordCheck passwordCheck;
    protected List<OpenPreAuthorisation> openPreAuthorisations;
    protected ElmeVersionInfo elmeVersionInfo;
    /**
     * Boxed, so null (not reported) stays distinct from false.
     */
    protected Boolean cashbackPossible;

    /**
     * Declaring this class by hand makes Lombok add its generated builder fields and with methods
     * here instead of creating a new class, which is what lets the set methods below call them.
     */
    public static class BaseResultBuilder {
        /**
         * Made public so callers can write new BaseResultBuilder() as well as
         * BaseResult.builder().
         */
        public BaseResultBuilder() { }

        /**
         * Each set method returns the matching with method's result, so both styles write the same
         * builder state and may be mixed in one chain, e.g. setState(s).withErrorCode(c).build().
         */
        public BaseResultBuilder setState(ResultState v) { return withState(v); }
        public BaseResultBuilder setErrorCode(String v) { return withErrorCode(v); }
        public BaseResultBuilder setErrorText(String v) { return withErrorText(v); }
        public BaseResultBuilder setTransactionOverview(TransactionOverview v) { return withTransactionOverview(v); }
        public BaseResultBuilder setTerminalId(String v) { return withTerminalId(v); }
        public BaseResultBuilder setTerminalConfiguration(TerminalConfiguration v) { return withTerminalConfiguration(v); }
        public BaseResultBuilder setOamServerApplications(List<String> v) { return withOamServerApplications(v); }
        public BaseResultBuilder setCardCircuits(List<CardCircuits> v) { return withCardCircuits(v); }
        public BaseResultBuilder setRequestTypes(List<RequestType> v) { return withRequestTypes(v); }
        public BaseResultBuilder setReconciliationResponse(ReconciliationResponse v) { return withReconciliationResponse(v); }
        public BaseResultBuilder setTransactionDeclineInformation(TransactionDeclineInformation v) { return withTransactionDeclineInformation(v); }
        public BaseResultBuilder setPaymentAuthenticationDetails(PaymentAuthenticationDetails v) { return withPaymentAuthenticationDetails(v); }
        public BaseResultBuilder setTrackingToken(TrackingToken v) { return withTrackingToken(v); }
        public BaseResultBuilder setPasswordLevel(PasswordLevel v) { return withPasswordLevel(v); }
        public BaseResultBuilder setPasswordCheck(PasswordCheck v) { return withPasswordCheck(v); }
        public BaseResultBuilder setOpenPreAuthorisations(List<OpenPreAuthorisation> v) { return withOpenPreAuthorisations(v); }
        public BaseResultBuilder setElmeVersionInfo(ElmeVersionInfo v) { return withElmeVersionInfo(v); }
        public BaseResultBuilder setCashbackPossible(Boolean v) { return withCashbackPossible(v); }

        /**
         * Delegates to build(); each call returns a new BaseResult from the builder's current
         * values, so one builder can yield several results, later ones seeing any changes made in
         * between.
         */
        public BaseResult createBaseResult() { return build(); }
    }
}
