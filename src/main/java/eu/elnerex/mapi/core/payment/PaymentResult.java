/*
 * Builds a payment result from a terminal's response, which is either a `PaymentResultConvertible`
 * adapter or a bare failure state or code. The private `buildIt` copies the adapter's shared
 * fields through Lombok's fluent setters. The public factories then layer on the card, the error
 * details or the values of the original request. Every factory returns a new instance, and its
 * fields can still be changed later through the generated fluent setters.
 */
package eu.elnerex.mapi.core.payment;

import eu.elnerex.mapi.core.Result;
import eu.elnerex.mapi.core.requests.ResultState;

import java.math.BigDecimal;
import java.util.Currency;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@NoArgsConstructor
@Setter
@Accessors(fluent = true)
@ToString(callSuper = true)
public class PaymentResult extends Result {

    @Getter
    private String paymentSTAN;
    @Getter
    private Money amount;
    @Getter
    private String acquirerId;
    @Getter
    private PaymentCard card;
    @Getter
    private String receiptNumber;
    @Getter
    private String merchantId;
    @Getter
    private String cardHolderAuthentication;
    @Getter
    private String authorisationType;
    @Getter
    private String approvalCode;
    @Getter
    private String actionCode;
    @Getter
    private String returnCode;
    @Getter
    private String answerCode;
    @Getter
    private String payId;
    @Getter
    private String workstationId;
    @Getter
    private String trxReferenceNumber;
    @Getter
    private String token;
    @Getter
    private String cardToken;
    @Getter
    private String emvCustomerReceiptData;

    /**
     * Sets the amount only when both parts are present. Otherwise the previous value stays
     * unchanged and is not cleared, so (null, EUR) leaves any earlier `Money` in place.
     */
    public void amount(BigDecimal amount, Currency currency) {
        if (amount != null && currency != null)
            this.amount = new Money(amount, currency);
    }

    /**
     * `buildIt` has already copied the error fields, and they are assigned again directly here. A
     * card is attached only when `cardCircuit()` is non-null. The interface default returns "", so
     * an adapter that does not override it still gets a card with empty fields. Only an explicit
     * null skips the card.
     */
    public static PaymentResult failure(PaymentResultConvertible convertible) {
        var result = buildIt(convertible);
        result.errorCode = convertible.errorCode();
        result.errorText = convertible.errorText();
        if (convertible.cardCircuit() != null) {
            result.card = PaymentCard.builder()
                    .card(convertible.cardCircuit())
                    .pan(convertible.cardPAN())
                    .panHash(convertible.panHash())
                    .expiryDate(convertible.expiryDate())
                    .build();
        }
        return result;
    }

    /**
     * Used without an adapter. The state's `toString()` becomes the error code, `errorText` is not
     * set here, and no card or amount is attached.
     */
    public static PaymentResult failure(ResultState nonXpsState) {
        PaymentResult result = new PaymentResult();
        result.errorCode = nonXpsState.toString();
        result.state = nonXpsState;
        return result;
    }

    /**
     * The state is fixed to FAILURE, so the supplied codes never change the state.
     */
    public static PaymentResult failure(String errorCode, String errorText) {
        PaymentResult result = new PaymentResult();
        result.state = ResultState.FAILURE;
        result.errorCode = errorCode;
        result.errorText = errorText;
        return result;
    }

    /**
     * Copies the adapter's common fields but never the card, which each caller decides separately.
     * Several targets, such as `state`, `terminalId` and `requestId`, are set through setters of
     * the superclass.
     */
    private static PaymentResult buildIt(PaymentResultConvertible convertible) {
        var result = new PaymentResult();
        result.receiptNumber(convertible.receiptNumber());
        result.state(convertible.overallResult());
        result.paymentSTAN(convertible.stan());
        result.terminalId(convertible.terminalId());
        // A `Money` is created only when both amount and currency are non-null. Under the
        // interface defaults, amount is ZERO and currency is null, which gives a null amount
        // rather than zero.
        result.amount(convertible.amount() != null && convertible.currency() != null ?new Money(convertible.amount(), convertible.currency()) : null);
        result.timestamp(convertible.timestamp());
        result.acquirerId(convertible.acquirerId());
        result.requestId(convertible.requestId());
        result.merchantId(convertible.merchantId());
        result.cardHolderAuthentication(convertible.cardHolderAuthentication());
        result.emvCustomerReceiptData(convertible.emvCustomerReceiptData());
        result.authorisationType(convertible.authorisationType());
        result.approvalCode(convertible.approvalCode());
        result.errorCode(convertible.errorCode());
        result.errorText(convertible.errorText());
        result.terminalConfiguration(convertible.terminalConfiguration());
        result.transactionOverview(convertible.transactionOverview());
        result.oamServerApplications(convertible.oamServerApplications());
        result.workstationId(convertible.workstationId());
        result.cardCircuits(convertible.cardCircuits());
        result.transactionDeclineInformation(convertible.transactionDeclineInformation());
        result.actionCode(convertible.actionCode());
        result.returnCode(convertible.returnCode());
        result.answerCode(convertible.answerCode());
        result.payId(convertible.payId());
        result.trxReferenceNumber(convertible.trxReferenceNumber());
        result.trackingToken(convertible.trackingToken());
        result.openPreAuthorisations(convertible.openPreAuthorisations());
        result.eReceiptUrl(convertible.eReceiptUrl());
        result.token(convertible.token());
        result.displayResponse(convertible.displayResponse());
        result.ageVerification(convertible.ageVerification());
        result.hashData(convertible.hashData());
        result.cardToken(convertible.cardToken());
        result.preAuthReference(convertible.preAuthReference());
        result.hostCorrelationID(convertible.hostCorrelationID());
        result.posCorrelationID(convertible.posCorrelationID());
        return result;
    }

    /**
     * Reports an earlier payment, not the current request. `requestId` is replaced with
     * `originalRequestId()`, and the state is derived from the `originalResult()` string rather
     * than from `overallResult()`. No card is attached.
     */
    public static PaymentResult previousPaymentFailure(PaymentResultConvertible convertible)
    {
        var result = buildIt(convertible);
        result.errorCode = convertible.errorCode();
        result.errorText = convertible.errorText();
        result.requestId = convertible.originalRequestId();
        result.state = ResultState.from(convertible.originalResult());
        return result;
    }

    /**
     * Starts from `success`, so this result carries a card. It then swaps in the original
     * request's id and state. The code fields and `eReceiptUrl` are assigned again after `buildIt`
     * has already copied them.
     */
    public static PaymentResult previousPaymentSuccess(PaymentResultConvertible convertible)
    {
        var result = success(convertible);
        result.state = ResultState.from(convertible.originalResult());
        result.requestId = convertible.originalRequestId();
        result.returnCode = convertible.returnCode();
        result.actionCode = convertible.actionCode();
        result.answerCode = convertible.answerCode();
        result.eReceiptUrl = convertible.eReceiptUrl();
        return result;
    }

    /**
     * Unlike `failure`, the card is built unconditionally, even when every card field from the
     * adapter is null.
     */
    public static PaymentResult success(PaymentResultConvertible convertible) {
        var card = PaymentCard.builder()
                .card(convertible.cardCircuit())
                .pan(convertible.cardPAN())
                .panHash(convertible.panHash())
                .expiryDate(convertible.expiryDate())
                .build();
        var result = buildIt(convertible);
        result.card = card;
        return result;
    }

    /**
     * These explicit bean-style getters sit alongside the fluent Lombok getters. `getRequestId`
     * and `getTimestamp` read fields declared in the superclass `Result`.
     */
    public String getAcquirerId() {
        return acquirerId;
    }

    public String getActionCode() {
        return actionCode;
    }

    public Money getAmount() {
        return amount;
    }

    public String getAnswerCode() {
        return answerCode;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public String getAuthorisationType() {
        return authorisationType;
    }

    public PaymentCard getCard() {
        return card;
    }

    public String getCardHolderAuthentication() {
        return cardHolderAuthentication;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPaymentSTAN() {
        return paymentSTAN;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getTrxReferenceNumber() {
        return trxReferenceNumber;
    }

    public String getWorkstationId() {
        return workstationId;
    }
}
