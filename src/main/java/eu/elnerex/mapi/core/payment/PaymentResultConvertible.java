/*
 * Read-only view of a terminal response, for classes that can be turned into a `PaymentResult`.
 * Every member has a default, so an implementation overrides only the values its response carries.
 * `PaymentResult` reads the members it needs from this interface. The defaults vary by member: an
 * empty string, null, ZERO, FALSE, an UNKNOWN constant, an empty list or a new object. Callers
 * must therefore handle null and non-null defaults alike.
 */
package eu.elnerex.mapi.core.payment;

import eu.elnerex.mapi.core.PaymentAuthenticationDetails;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.TransactionDeclineInformation;
import eu.elnerex.mapi.core.api.PasswordCheck;
import eu.elnerex.mapi.core.api.PasswordLevel;
import eu.elnerex.mapi.core.api.request.Flexo;
import eu.elnerex.mapi.core.api.request.TokenItem;
import eu.elnerex.mapi.core.api.response.TransactionOverview;
import eu.elnerex.mapi.core.api.response.result.AgeVerification;
import eu.elnerex.mapi.core.api.response.result.ConfigData;
import eu.elnerex.mapi.core.api.response.result.DisplayResponse;
import eu.elnerex.mapi.core.api.response.result.ElmeVersionInfo;
import eu.elnerex.mapi.core.api.response.result.OpenPreAuthorisation;
import eu.elnerex.mapi.core.api.response.result.ReconciliationResponse;
import eu.elnerex.mapi.core.api.response.result.TerminalConfiguration;
import eu.elnerex.mapi.core.api.response.result.TerminalState;
import eu.elnerex.mapi.core.api.response.result.TrackingToken;
import eu.elnerex.mapi.core.api.response.result.TunnelResponse;
import eu.elnerex.mapi.core.api.response.result.privateData.DefaultPrivateData;
import eu.elnerex.mapi.core.payment.preAuthorisation.PreAuthReferenceRequest;
import eu.elnerex.mapi.core.requests.ResultState;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

public interface PaymentResultConvertible
{
    default String acquirerId()
    {
        return "";
    }
    
    default String actionCode()
    {
        return "";
    }

    /**
     * The default is ZERO, but `currency()` defaults to null. As a result, `PaymentResult.buildIt`
     * drops the amount entirely unless an implementation also supplies a currency.
     */
    default BigDecimal amount()
    {
        return BigDecimal.ZERO;
    }

    default String answerCode()
    {
        return "";
    }

    default String approvalCode()
    {
        return "";
    }

    default String authorisationType()
    {
        return "";
    }

    /**
     * The default is "" and not null. `PaymentResult.failure(convertible)` tests only for null, so
     * it builds a card with this default.
     */
    default String cardCircuit()
    {
        return "";
    }

    default String cardHolderAuthentication()
    {
        return "";
    }

    default String cardPAN()
    {
        return "";
    }

    default String cardToken()
    {
        return null;
    }

    default Currency currency()
    {
        return null;
    }

    default String emvCustomerReceiptData()
    {
        return null;
    }

    default String errorCode()
    {
        return "";
    }

    default String errorText()
    {
        return "";
    }

    default String expiryDate()
    {
        return "";
    }

    default String merchantId()
    {
        return "";
    }

    /**
     * Unlike the neighbouring String members, this one returns a Boolean and defaults to null.
     */
    default Boolean merchantReferenceNumber() { return null; }

    default String originalRequestId()
    {
        return "";
    }

    /**
     * `PaymentResult`'s previous-payment factories pass this value to `ResultState.from`, so the
     * default "" is what reaches that conversion when an implementation does not override it.
     */
    default String originalResult()
    {
        return "";
    }

    default String payId()
    {
        return null;
    }

    default String hostCorrelationID()
    {
        return null;
    }

    default String posCorrelationID()
    {
        return null;
    }

    default String requestId()
    {
        return "";
    }

    default String returnCode()
    {
        return "";
    }

    default String receiptNumber()
    {
        return "";
    }


    default String stan()
    {
        return "";
    }

    default String timestamp()
    {
        return "";
    }

    default String trxReferenceNumber()
    {
        return "";
    }

    default String workstationId()
    {
        return "";
    }


    /**
     * Supplies the state of a freshly built result. An implementation that does not override this
     * yields UNKNOWN, not FAILURE.
     */
    default ResultState overallResult() {
        return ResultState.UNKNOWN;
    }

    default String serialNumber() {
        return "";
    }


    /**
     * Defaults to FALSE rather than null, so unboxing the default is safe. An override may still
     * return null.
     */
    default Boolean cashbackPossible() {
        return Boolean.FALSE;
    }


    default Boolean regularCustomer() {
        return Boolean.FALSE;
    }


    default String token() {
        return "";
    }

    default TokenItem tokenItem() {
        return null;
    }


    default String cardReadingState() {
        return "";
    }


    default TerminalState terminalState() {
        return TerminalState.UNKNOWN;
    }

    default String terminalId() {
        return "";
    }

    default TerminalConfiguration terminalConfiguration() {
        return null;
    }

    default Flexo flexoResponse() {
        return null;
    }


    default List<FlexoParameter> flexoParameters() {
        return null;
    }


    default ElmeVersionInfo elmeVersionInfo() {
        return null;
    }


    /**
     * Each call to the default returns a new, empty `TransactionOverview`, so two calls never
     * share an instance.
     */
    default  TransactionOverview transactionOverview() {
        return new TransactionOverview();
    }

    default  TrackingToken trackingToken() {
        return null;
    }

    default  ConfigData configData() {
        return null;
    }


    default  DisplayResponse displayResponse() {
        return null;
    }

    default AuthorisationResponse authorisationResponse() {
        return null;
    }


    default  OriginalHeader originalHeader() {
        return null;
    }

    default  TransactionDeclineInformation transactionDeclineInformation() {
        return null;
    }

    /**
     * `Collections.EMPTY_LIST` is the shared immutable raw list. Adding to a default result throws
     * `UnsupportedOperationException`, so copy it before modifying. The same applies to the other
     * list members that use this default.
     */
    default  List<OpenPreAuthorisation> openPreAuthorisations() {
        return Collections.EMPTY_LIST;
    }

    default  String eReceiptUrl() {
        return "";
    }

    default  AgeVerification ageVerification() {
        return null;
    }

    default  List<RequestType> requestTypes() {
        return Collections.EMPTY_LIST;
    }


    default  TunnelResponse tunnelResponse() {
        return null;
    }


    default  String elmeErrorCode() {
        return "";
    }


    default  String elmeErrorText() {
        return "";
    }

    default  PreAuthReferenceRequest preAuthReference() {
        return null;
    }

    /**
     * Unlike most object members, this default and `passwordLevel()` return UNKNOWN constants
     * instead of null.
     */
    default  PasswordCheck passwordCheck() {
        return PasswordCheck.UNKNOWN;
    }

    default  List<DefaultPrivateData> privateDataResponse() {
        return null;
    }

    default  String cardLanguageCode() {
        return null;
    }

    default  ReconciliationResponse reconciliation() {
        return null;
    }

    default  PaymentAuthenticationDetails paymentAuthenticationDetails() {
        return null;
    }

    default  PasswordLevel passwordLevel() {
        return PasswordLevel.UNKNOWN;
    }

    default  List<CardCircuits> cardCircuits() {
        return Collections.EMPTY_LIST;
    }

    default  List<String> accounts() {
        return Collections.EMPTY_LIST;
    }

    default  List<String> oamServerApplications() {
        return Collections.EMPTY_LIST;
    }

    default  String panHash() {
        return "";
    }

    default  String hashData() {
        return "";
    }
}
