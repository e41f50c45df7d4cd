/*
 * Wraps the outcome of an operation in a Result, optionally carrying a typed payload, and is built
 * mostly through static factories that assign the inherited fields directly. One group of
 * factories copies data from a Result payload, another from a PaymentResultConvertible, and the
 * rest take only a ResultState. The success and failure variants differ in which fields they copy;
 * in the convertible-based ones the state comes from the source's overallResult instead of being
 * fixed.
 */
package eu.elnerex.mapi.core.payment;

import eu.elnerex.mapi.core.Result;
import eu.elnerex.mapi.core.requests.ResultState;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(fluent = true)
public class PaymentAdministrationResult<S> extends Result {

    /**
     * Typed payload: the Result-based factories store their argument here, while the
     * convertible-based and state-only factories leave it null.
     */
    @Getter
    @Setter
    private S result;

    /**
     * Empty instance that every static factory starts from before assigning the inherited fields
     * one by one.
     */
    @SuppressWarnings("unused")
    public PaymentAdministrationResult() {
    }

    public PaymentAdministrationResult(S result) {
        this.result = result;
    }

    /**
     * Marks SUCCESS, keeps the payload, and lifts its terminal id, configuration, transaction
     * overview, card circuits, open pre-authorisations, display response and receipt URL to this
     * level; error code and text are not copied.
     */
    public static <S extends Result> PaymentAdministrationResult<S> success(S error) {
        var result = new PaymentAdministrationResult<S>();

        result.state = ResultState.SUCCESS;
        result.result = error;

        result.terminalId = error.terminalId();

        result.terminalConfiguration = error.terminalConfiguration();
        result.transactionOverview = error.transactionOverview();
        result.cardCircuits = error.cardCircuits();
        result.openPreAuthorisations = error.openPreAuthorisations();
        result. displayResponse = error.displayResponse();
        result.eReceiptUrl = error.eReceiptUrl();
        return result;
    }

    /**
     * Sets only the given state, which need not be SUCCESS; every other field keeps its default.
     */
    public static <S> PaymentAdministrationResult<S> success(ResultState resultState) {
        var result = new PaymentAdministrationResult<S>();
        result.state = resultState;
        return result;
    }

    /**
     * Marks FAILURE and copies only the payload's error code and text, keeping the payload itself
     * for further detail.
     */
    public static <S extends Result> PaymentAdministrationResult<S> failure(S error) {
        var result = new PaymentAdministrationResult<S>();
        result.state = ResultState.FAILURE;
        result.errorCode = error.errorCode();
        result.errorText = error.errorText();
        result.result = error;
        return result;
    }

    /**
     * The state is taken from overallResult, so it need not be FAILURE; only the error fields,
     * decline information and tunnel response are copied.
     */
    public static <S> PaymentAdministrationResult<S> failure(PaymentResultConvertible paymentResultConvertible ) {
        var result = new PaymentAdministrationResult<S>();

        result.state = paymentResultConvertible.overallResult();

        result.errorCode = paymentResultConvertible.errorCode();
        result.errorText = paymentResultConvertible.errorText();

        result.transactionDeclineInformation = paymentResultConvertible.transactionDeclineInformation();
        result.tunnelResponse = paymentResultConvertible.tunnelResponse();
        return result;
    }


    /**
     * Copies the terminal, reconciliation, password, customer, receipt, token, authorisation and
     * tunnel data from the source; no payload is set and the error code and text stay unset.
     */
    public static <S> PaymentAdministrationResult<S> success(PaymentResultConvertible paymentResultConvertible ) {
        var result = new PaymentAdministrationResult<S>();

        result.state = paymentResultConvertible.overallResult();
        result.terminalId = paymentResultConvertible.terminalId();

        result.terminalConfiguration = paymentResultConvertible.terminalConfiguration();

        result.oamServerApplications = paymentResultConvertible.oamServerApplications();

        result.cardCircuits = paymentResultConvertible.cardCircuits();
        result.requestTypes = paymentResultConvertible.requestTypes();
        result.cashbackPossible = paymentResultConvertible.cashbackPossible();

        result.reconciliationResponse = paymentResultConvertible.reconciliation();
        result.passwordLevel = paymentResultConvertible.passwordLevel();
        result.passwordCheck = paymentResultConvertible.passwordCheck();
        result.elmeVersionInfo = paymentResultConvertible.elmeVersionInfo();

        result.merchantReferenceNumber = paymentResultConvertible.merchantReferenceNumber();
        result.regularCustomer = paymentResultConvertible.regularCustomer();

        result.displayResponse = paymentResultConvertible.displayResponse();

        result.eReceiptUrl = paymentResultConvertible.eReceiptUrl();
        result.openPreAuthorisations = paymentResultConvertible.openPreAuthorisations();
        result.timestamp = paymentResultConvertible.timestamp();

        result.accounts = paymentResultConvertible.accounts();

        result.authorisationResponse = paymentResultConvertible.authorisationResponse();

        result.cardLanguageCode = paymentResultConvertible.cardLanguageCode();

        result.flexoParameters = paymentResultConvertible.flexoParameters();

        result.tunnelResponse = paymentResultConvertible.tunnelResponse();
        result.tokenItem = paymentResultConvertible.tokenItem();
        result.flexoResponse = paymentResultConvertible.flexoResponse();
        result.privateDataResponse = paymentResultConvertible.privateDataResponse();

        result.originalHeader = paymentResultConvertible.originalHeader();

        result.requestId = paymentResultConvertible.requestId();

        result.transactionOverview = paymentResultConvertible.transactionOverview();
        return result;
    }

    /**
     * Like the state-only success factory, but also records which terminal the state belongs to.
     */
    public static <S> PaymentAdministrationResult<S> success(ResultState resultState, String terminalId) {
        var result = new PaymentAdministrationResult<S>();
        result.state = resultState;
        result.terminalId = terminalId;
        return result;
    }

    /**
     * The error code is the state's own string form, so errorCode alone names the cause.
     */
    public static <S> PaymentAdministrationResult<S> failure(ResultState resultState) {
        var result = new PaymentAdministrationResult<S>();

        result.errorCode = resultState.toString();
        result.state = resultState;
        return result;
    }

    /**
     * Prints the payload under the label resultState, followed by Result's own text.
     */
    @Override
    public String toString() {
        return "PaymentAdministrationResult{" +
                "resultState=" + result +
                "} " + super.toString();
    }
}
