/*
 * Gathers payment data from a card service response into an immutable object with a Lombok builder
 * and fluent getters. fromCardServiceResponse builds the card first, then hands the builder to a
 * PaymentCardHelper conversion for each field group. The nested builder class adds alias setters
 * that store values into existing fields.
 */
package eu.elnerex.mapi.opi.nl.domain;

import eu.elnerex.mapi.opi.nl.state_machines.PaymentCardHelper;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceResponse;

import java.math.BigDecimal;

import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * Payment data taken from a card service response.
 */
@Builder
@Getter
@Accessors(fluent = true)
public class PaymentDetails {

    private PaymentCard paymentCard;
    private String requestId;
    private String workstationId;
    private String acquirerId;
    private String acquirerBatch;
    private String merchantId;
    private BigDecimal amount;
    private String currency;
    private String approvalCode;
    private String cardToken;
    private String hostCorrelationID;
    private String posCorrelationID;
    private String originalHeaderRequestId;
    private String originalHeaderWorkstationId;
    private String stan;
    private String terminalId;
    private String timestamp;
    private String token;
    private String trxReferenceNumber;
    private Boolean requestCustomerIdentification;
    private Boolean requestCustomerSignature;
    private Boolean requestMerchantSignature;

    /**
     * Everything a card service response tells of the payment: card, trace number, terminal,
     * amount, authorisation and the original header of a reversed or repeated message.
     */
    public static PaymentDetails fromCardServiceResponse(CardServiceResponse response) {
        // A new helper is made for each call, so no conversion state is carried from one response
        // to the next.
        PaymentCardHelper helper = new PaymentCardHelper();
        // PaymentCard has its own builder, so the card is finished and built before it goes into
        // paymentCard.
        PaymentCard.PaymentCardBuilder card = PaymentCard.builder();
        helper.convertCardCircuit(response, card);
        helper.convertMaskedCardNumber(response, card);
        // The request and workstation ids are copied directly; every other field is left to the
        // helper's conversion calls on the same builder.
        PaymentDetailsBuilder builder = builder()
                .paymentCard(card.build())
                .requestId(response.requestId())
                .workstationId(response.workstationId());
        helper.convertStan(response, builder);
        helper.convertTerminalId(response, builder);
        helper.convertCurrency(response, builder);
        helper.convertAmount(response, builder);
        helper.convertTimeStamp(response, builder);
        helper.convertApprovalCode(response, builder);
        helper.convertAcquirerBatch(response, builder);
        helper.convertToken(response, builder);
        helper.convertCardToken(response, builder);
        helper.convertHostCorrelationID(response, builder);
        helper.convertPosCorrelationID(response, builder);
        helper.convertTrxReferenceNumber(response, builder);
        helper.convertOriginalHeaderRequestId(response, builder);
        helper.convertOriginalHeaderWorkstationId(response, builder);
        return builder.build();
    }

    /**
     * Lombok adds its generated setters to this declared builder class, so the methods below sit
     * beside them and forward to them.
     */
    public static class PaymentDetailsBuilder {

        /**
         * Stores the value in hostCorrelationID; posCorrelation_id does the same for
         * posCorrelationID.
         */
        public PaymentDetailsBuilder hostCorrelation_id(String hostCorrelationId) {
            return hostCorrelationID(hostCorrelationId);
        }

        public PaymentDetailsBuilder posCorrelation_id(String posCorrelationId) {
            return posCorrelationID(posCorrelationId);
        }

        /**
         * There is no separate authorization date field, so the value lands in timestamp, and a
         * later timestamp call would overwrite it.
         */
        public PaymentDetailsBuilder authorizationDate(String authorizationDate) {
            return timestamp(authorizationDate);
        }
    }
}
