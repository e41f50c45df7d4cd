/*
 * Immutable: every field is final, read through Lombok getters, and set once through
 * TransactionResultBuilder's set methods and createTransactionResult. It repeats BaseResult's
 * fields rather than extending it, so a conversion copies them one by one.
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
import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.payment.PaymentCard;
import eu.elnerex.mapi.core.requests.ResultState;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

/**
 * A payment library result as handed to the client: the base Result fields plus, for payments,
 * the payment fields (STAN, amount, card, codes, e-receipt URL).
 */
@Getter
@Builder(builderClassName = "TransactionResultBuilder", setterPrefix = "set",
        buildMethodName = "createTransactionResult")
public class TransactionResult {
    /**
     * Unset builder fields come out null; nothing checks that any field is filled before
     * createTransactionResult.
     */
    private final ResultState state;
    private final String errorCode;
    private final String errorText;
    private final TransactionOverview transactionOverview;
    private final String terminalId;
    private final TerminalConfiguration terminalConfiguration;
    private final List<String> oamServerApplications;
    private final List<CardCircuits> cardCircuits;
    private final List<RequestType> requestTypes;
    private final ReconciliationResponse reconciliationResponse;
    private final TransactionDeclineInformation transactionDeclineInformation;
    private final PaymentAuthenticationDetails paymentAuthenticationDetails;
    private final TrackingToken trackingToken;
    private final PasswordLevel passwordLevel;
    private final PasswordCheck passwordCheck;
    private final List<OpenPreAuthorisation> openPreAuthorisations;
    private final ElmeVersionInfo elmeVersionInfo;
    private final Boolean cashbackPossible;

    /**
     * Payment-only fields; a result built without them has each one null.
     */
    private final String paymentSTAN;
    /**
     * This Money is the payment library's type from the single-type import, which shadows this
     * package's own Money class.
     */
    private final Money amount;
    private final String timestamp;
    private final String acquirerId;
    private final String requestId;
    private final PaymentCard card;
    private final String receiptNumber;
    private final String merchantId;
    private final String cardHolderAuthentication;
    private final String authorisationType;
    private final String approvalCode;
    private final String actionCode;
    private final String returnCode;
    private final String answerCode;
    private final String workstationId;
    private final String trxReferenceNumber;
    private final String eReceiptUrl;

    /**
     * Declared by hand under the builderClassName name so Lombok fills in its fields and set
     * methods while this body adds members; the name must keep matching the annotation.
     */
    public static class TransactionResultBuilder {
        /**
         * Public, so callers can construct a builder with new as well as through builder().
         */
        public TransactionResultBuilder() {
        }

        /**
         * Hand-written spelling with a lower-case e after set; it writes the same builder field as
         * Lombok's generated method for eReceiptUrl, so either call gives the same result.
         */
        public TransactionResultBuilder seteReceiptUrl(String eReceiptUrl) {
            this.eReceiptUrl = eReceiptUrl;
            return this;
        }
    }
}
