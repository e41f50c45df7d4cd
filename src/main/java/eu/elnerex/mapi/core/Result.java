/*
 * A mutable holder for everything a result can report: state, error code and text, terminal
 * identity, and the many optional parts of an answer. Lombok generates fluent accessors, so
 * state() reads a field and state(x) sets it. The SuperBuilder lets subclasses such as TokenResult
 * extend the same builder, and the no-args constructor allows an empty result that is filled in
 * later. No field has a builder default, so anything the terminal did not send stays null, lists
 * included. Callers must therefore check for null before reading or iterating.
 */
package eu.elnerex.mapi.core;

import eu.elnerex.mapi.core.api.PasswordCheck;
import eu.elnerex.mapi.core.api.PasswordLevel;
import eu.elnerex.mapi.core.api.request.Flexo;
import eu.elnerex.mapi.core.api.request.TokenItem;
import eu.elnerex.mapi.core.api.response.TransactionOverview;
import eu.elnerex.mapi.core.api.response.result.AgeVerification;
import eu.elnerex.mapi.core.api.response.result.DisplayResponse;
import eu.elnerex.mapi.core.api.response.result.ElmeVersionInfo;
import eu.elnerex.mapi.core.api.response.result.OpenPreAuthorisation;
import eu.elnerex.mapi.core.api.response.result.ReconciliationResponse;
import eu.elnerex.mapi.core.api.response.result.TerminalConfiguration;
import eu.elnerex.mapi.core.api.response.result.TrackingToken;
import eu.elnerex.mapi.core.api.response.result.TunnelResponse;
import eu.elnerex.mapi.core.api.response.result.privateData.DefaultPrivateData;
import eu.elnerex.mapi.core.payment.AuthorisationResponse;
import eu.elnerex.mapi.core.payment.CardCircuits;
import eu.elnerex.mapi.core.payment.FlexoParameter;
import eu.elnerex.mapi.core.payment.OriginalHeader;
import eu.elnerex.mapi.core.payment.preAuthorisation.PreAuthReferenceRequest;
import eu.elnerex.mapi.core.requests.ResultState;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * Fields shared by every result the library hands to its delegates.
 */
@Getter
@Setter
@ToString
@SuperBuilder
@NoArgsConstructor
@Accessors(fluent = true)
public class Result {
    /**
     * The fields are protected rather than private, so subclasses read and write them directly as
     * well as through the generated accessors.
     */
    protected ResultState state;
    protected String errorCode;
    protected String errorText;
    protected String requestId;
    protected String terminalId;
    protected String serialNumber;
    protected String timestamp;
    protected TerminalConfiguration terminalConfiguration;
    protected TransactionOverview transactionOverview;
    /**
     * The list fields can be null rather than empty when the answer lacks them, because nothing
     * here initialises them.
     */
    protected List<CardCircuits> cardCircuits;
    protected List<OpenPreAuthorisation> openPreAuthorisations;
    protected DisplayResponse displayResponse;
    protected String eReceiptUrl;
    protected TransactionDeclineInformation transactionDeclineInformation;
    protected TunnelResponse tunnelResponse;
    protected List<String> oamServerApplications;
    protected List<RequestType> requestTypes;
    /**
     * The boxed Boolean fields can be null, which is a separate case from false. A null unbox, as
     * in if (result.cashbackPossible()), throws NullPointerException.
     */
    protected Boolean cashbackPossible;
    protected ReconciliationResponse reconciliationResponse;
    protected PasswordLevel passwordLevel;
    protected PasswordCheck passwordCheck;
    protected ElmeVersionInfo elmeVersionInfo;
    protected Boolean merchantReferenceNumber;
    protected Boolean regularCustomer;
    protected List<String> accounts;
    protected AuthorisationResponse authorisationResponse;
    protected String cardLanguageCode;
    protected List<FlexoParameter> flexoParameters;
    protected TokenItem tokenItem;
    protected Flexo flexoResponse;
    protected List<DefaultPrivateData> privateDataResponse;
    protected OriginalHeader originalHeader;
    protected TrackingToken trackingToken;
    protected AgeVerification ageVerification;
    protected String hashData;
    protected PreAuthReferenceRequest preAuthReference;
    protected String hostCorrelationID;
    protected String posCorrelationID;
    /**
     * The generated toString includes every field, so printing a result also prints each nested
     * object through that object's own toString.
     */
    protected PaymentAuthenticationDetails paymentAuthenticationDetails;
}
