/*
 * Immutable description of one payment request, built through a Lombok SuperBuilder and read
 * through fluent getters named like the fields, such as amount(). Most fields stay null unless the
 * builder sets them; requestId and socketMode get defaults, and the primitive
 * supportOfPartialApproval reads false when left out. checkAmountNotNullAndPositive reads type and
 * amount together to decide whether the amount is unusable.
 */
package eu.elnerex.mapi.core.payment;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.api.request.AgeVerification;
import eu.elnerex.mapi.core.api.request.CardCircuitCollectionRequest;
import eu.elnerex.mapi.core.api.request.CardInformation;
import eu.elnerex.mapi.core.payment.eReceipt.EReceiptAdditionalTextRequest;
import eu.elnerex.mapi.core.payment.receipt.AdditionalReceiptTextRequest;

import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * One payment operation as the caller asks for it.
 */
@Getter
@SuperBuilder
@ToString
@Accessors(fluent = true)
public class Payment {

    /**
     * VOID is the one type that checkAmountNotNullAndPositive exempts from needing an amount.
     */
    public enum Type {
        SALE, REFUND, VOID, PREAUTHORIZATION, ACCOUNT_VERIFICATION
    }

    private final Type type;
    private final Money amount;
    private final Money tipAmount;
    private final Money cashBackAmount;
    /**
     * The default is evaluated per build, and only when the builder did not set requestId, so each
     * Payment gets a fresh number from Id.generate, e.g. "12346" and then "12347".
     */
    @lombok.Builder.Default
    private final String requestId = eu.elnerex.mapi.core.util.Id.generate();
    private final String transactionId;
    private final String approvalCode;
    private final String account;
    private final String additionalHostData;
    private final List<AdditionalReceiptTextRequest> additionalReceiptTextRequestList;
    private final AgeVerification ageVerification;
    private final CardCircuit cardCircuit;
    private final CardCircuitCollectionRequest cardCircuitCollectionRequest;
    private final CardInformation cardInformation;
    private final String customerSaltIndex;
    private final GermanEichrecht germanEichrecht;
    private final HashAlgorithm hashAlgorithm;
    private final String hashData;
    private final String lastReceiptNumber;
    private final String merchantReference;
    private final String merchantReferenceIdentifier;
    private final RequestType originalTransactionRequestType;
    private final String paymentCorrelationId;
    private final String posTimestamp;
    private final ReceiptMode receiptMode;
    /**
     * A Boolean, so null means not set, unlike the primitive supportOfPartialApproval, which reads
     * false when not set.
     */
    private final Boolean sendDigitalReceiptURL;
    /**
     * Used only when the builder leaves socketMode unset.
     */
    @lombok.Builder.Default
    private final SocketMode socketMode = SocketMode.SINGLE;
    private final String voiceReferralAID;
    private final String acquirerDiscretionaryData;
    private final List<EReceiptAdditionalTextRequest> eReceiptAdditionalTextRequests;
    private final String myCCVShopLocationId;
    private final Integer referenceNumber;
    private final boolean supportOfPartialApproval;
    private final String token;

    /**
     * True when the amount is missing or not above zero, i.e. when the check fails. A VOID names
     * the original transaction and carries no amount, so it always passes.
     */
    public boolean checkAmountNotNullAndPositive() {
        // Traced: a SALE of 10.00 gives compareTo 1, so false; a SALE of 0 or with a null amount
        // gives true; a VOID gives false before the amount is read, so a null amount there cannot
        // throw.
        return type != Type.VOID
                && (amount == null || amount.value() == null || amount.value().compareTo(BigDecimal.ZERO) <= 0);
    }
}
