/*
 * Adapts a parsed OPI Result to the PaymentResultConvertible interface, so callers can read a
 * payment outcome without knowing the Result layout. Card and transaction fields come from the
 * Result's payment details, and each of those accessors returns null when the details are absent.
 * List, token, display and configuration data are passed straight through from the Result. Nothing
 * is cached: every call re-reads the wrapped Result, so values reflect that object at call time. A
 * few accessors always return null.
 */
package eu.elnerex.mapi.opi.nl.payment;

import eu.elnerex.mapi.core.PaymentAuthenticationDetails;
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
import eu.elnerex.mapi.core.payment.PaymentResultConvertible;
import eu.elnerex.mapi.core.payment.preAuthorisation.PreAuthReferenceRequest;
import eu.elnerex.mapi.core.requests.ResultState;
import eu.elnerex.mapi.opi.nl.domain.Result;

import hidden.org.apache.commons.lang3.StringUtils;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

public class ConvertibleResultWrapper implements PaymentResultConvertible {

    /**
     * The only state. Every accessor dereferences it, so a null Result makes each call throw
     * NullPointerException.
     */
    private final Result result;

    public ConvertibleResultWrapper(Result result) {
        this.result = result;
    }

    @Override
    public String acquirerId() {
        // The null guard on paymentDetails() repeats in most accessors below, so a Result without
        // payment details yields null rather than an exception.
        if (result.paymentDetails() != null) {
            return result.paymentDetails().acquirerId();
        }
        return null;
    }

    @Override
    public BigDecimal amount() {
        if (result.paymentDetails() != null) {
            return result.paymentDetails().amount();
        }
        return null;
    }

    @Override
    public String approvalCode() {
        if (result.paymentDetails() != null) {
            return result.paymentDetails().approvalCode();
        }
        return null;
    }

    /**
     * Unguarded accessors like this one pass the Result's value on unchanged, including null.
     */
    @Override
    public AuthorisationResponse authorisationResponse() {
        return result.authorisationResponse();
    }

    @Override
    public String cardCircuit() {
        // Null when either the payment details or the card is missing; the chained checks stop at
        // the first absent level.
        if (result.paymentDetails() != null && result.paymentDetails().paymentCard() != null &&
                result.paymentDetails().paymentCard().cardCircuit() != null){
            return result.paymentDetails().paymentCard().cardCircuit();
        }
        return null;
    }

    @Override
    public List<CardCircuits> cardCircuits() {
        return result.cardCircuits();
    }

    @Override
    public String cardLanguageCode() {
        return result.cardLanguageCode();
    }

    @Override
    public String cardPAN() {
        if (result.paymentDetails() != null  && result.paymentDetails().paymentCard() != null) {
            return result.paymentDetails().paymentCard().pan();
        }
        return null;
    }

    @Override
    public String cardToken() {
        if (result.paymentDetails() != null) {
            return result.paymentDetails().cardToken();
        }
        return null;
    }

    @Override
    public Currency currency() {
        if (result.paymentDetails() != null) {
            // The currency string must be a code that Currency.getInstance recognises, such as an
            // ISO 4217 code like EUR. A null or unknown code makes it throw rather than return
            // null.
            return Currency.getInstance(result.paymentDetails().currency());
        }
        return null;
    }

    @Override
    public DisplayResponse displayResponse() {
        return result.displayResponse();
    }

    /**
     * Always null; no error code or error text is read from the Result.
     */
    @Override
    public String errorCode() {
        return null;
    }

    @Override
    public String errorText() {
        return null;
    }

    @Override
    public String expiryDate() {
        if (result.paymentDetails() != null  && result.paymentDetails().paymentCard() != null) {
            return result.paymentDetails().paymentCard().expiryDate();
        }
        return null;
    }

    @Override
    public List<FlexoParameter> flexoParameters() {
        return result.flexoParameters();
    }

    @Override
    public Flexo flexoResponse() {
        return result.flexoResponse();
    }

    @Override
    public String hostCorrelationID() {
        if (result.paymentDetails() != null) {
            return result.paymentDetails().hostCorrelationID();
        }
        return null;
    }

    @Override
    public String merchantId() {
        if (result.paymentDetails() != null) {
            return result.paymentDetails().merchantId();
        }
        return null;
    }

    @Override
    public List<OpenPreAuthorisation> openPreAuthorisations() {
        return result.openPreAuthorisations();
    }

    @Override
    public String originalRequestId() {
        // Unlike most accessors this has no null guard, so it expects lastPaymentResult() and its
        // payment details to be present.
        return result.lastPaymentResult().paymentDetails().requestId();
    }

    @Override
    public String originalResult() {
        // Returns the earlier result's raw state string, while overallResult maps the current
        // state through ResultState.from.
        return result.lastPaymentResult().state();
    }

    @Override
    public ResultState overallResult() {
        return ResultState.from(result.state());
    }

    /**
     * Always null, and so is receiptNumber below.
     */
    @Override
    public String panHash() {
        return null;
    }

    @Override
    public PaymentAuthenticationDetails paymentAuthenticationDetails() {
        // All three request flags must be non-null to build the details. If any one is missing,
        // the result is null rather than a partly filled object.
        if (result.paymentDetails() != null
                && result.paymentDetails().requestCustomerIdentification() != null
                && result.paymentDetails().requestCustomerSignature() != null
                && result.paymentDetails().requestMerchantSignature() != null) {
            return new PaymentAuthenticationDetails(
                    result.paymentDetails().requestCustomerIdentification(),
                    result.paymentDetails().requestCustomerSignature(),
                    result.paymentDetails().requestMerchantSignature());
        }
        return null;
    }

    @Override
    public String posCorrelationID() {
        if (result.paymentDetails() != null) {
            return result.paymentDetails().posCorrelationID();
        }
        return null;
    }

    @Override
    public PreAuthReferenceRequest preAuthReference() {
        return result.preAuthReference();
    }

    @Override
    public String receiptNumber() {
        return null;
    }

    @Override
    public String requestId() {
        // Payment details take priority even when their request id is null. A Result that has
        // details but no id there returns null without trying the top-level requestId, which is
        // used only when the details are absent.
        if (result.paymentDetails() != null) {
            return result.paymentDetails().requestId();
        }
        if (result.requestId() != null) {
            return result.requestId();
        }
        return null;
    }

    @Override
    public String stan() {
        if (result.paymentDetails() != null) {
            return result.paymentDetails().stan();
        }
        return null;
    }

    @Override
    public TerminalConfiguration terminalConfiguration() {
        return result.terminalConfiguration();
    }


    @Override
    public String terminalId() {
        // Same priority as requestId, but the fallback also rejects an empty string. With no
        // details, a top-level terminalId of "" gives null and "T1" gives "T1".
        if (result.paymentDetails() != null) {
            return result.paymentDetails().terminalId();
        } else if(StringUtils.isNotEmpty(result.terminalId())){
            return result.terminalId();
        }
        return null;
    }

    @Override
    public String timestamp() {
        if (result.paymentDetails() != null) {
            return result.paymentDetails().timestamp();
        }
        return null;
    }

    @Override
    public String token() {
        if (result.paymentDetails() != null) {
            return result.paymentDetails().token();
        }
        return null;
    }

    @Override
    public TokenItem tokenItem() {
        return result.tokenItem();
    }

    @Override
    public TrackingToken trackingToken() {
        return result.trackingToken();
    }

    @Override
    public TransactionDeclineInformation transactionDeclineInformation() {
        return result.transactionDeclineInformation();
    }

    @Override
    public TransactionOverview transactionOverview() {
        return result.transactionOverview();
    }

    @Override
    public String trxReferenceNumber() {
        if (result.paymentDetails() != null) {
            return result.paymentDetails().trxReferenceNumber();
        }
        return null;
    }

    @Override
    public TunnelResponse tunnelResponse() {
        return result.tunnelResponse();
    }

    @Override
    public String workstationId() {
        if (result.paymentDetails() != null) {
            return result.paymentDetails().workstationId();
        }
        return null;
    }
}
