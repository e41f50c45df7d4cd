/*
 * Runs a card sale. getServiceRequest turns the context's Payment into a CARD_PAYMENT request with
 * amount, request id, workstation, POS data and optional card-circuit restrictions, and the
 * inherited flow sends it. The CardServiceResponse goes through one mapping for both success and
 * failure, which assembles card and payment details, logs a "sale" transaction and adds a tracking
 * token and decline information when present. The identification and signature checks read flags
 * from the authorisation response. For delivery, processDeliveryBoxOutput gives the delegate a
 * callback whose boolean answer picks the inherited success or failure device handler.
 */
package eu.elnerex.mapi.opi.ch;

import logging.TerminalActionLogHelper;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.TransactionDeclineInformation;
import eu.elnerex.mapi.core.api.response.result.TrackingToken;
import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.Id;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.nl.domain.PaymentCard;
import eu.elnerex.mapi.opi.nl.domain.PaymentDetails;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.property_resolver.PropertyExpression;
import eu.elnerex.mapi.opi.nl.property_resolver.PropertyResolver;
import eu.elnerex.mapi.opi.nl.state_machines.AbstractOpiNlStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.OpiNlStateMachineContext;
import eu.elnerex.mapi.opi.nl.state_machines.PaymentCardHelper;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.RequestCardCircuitCollection;
import eu.elnerex.mapi.opi.nl.transfer_objects.TotalAmount;

import eu.elnerex.mapi.opi.nl.state_machines.CardCircuitStateMachine;

import hidden.org.apache.commons.lang3.ObjectUtils;
import hidden.org.apache.commons.lang3.StringUtils;

import java.util.stream.Collectors;

public class SaleOpiChStateMachine extends AbstractOpiNlStateMachine<SaleOpiChStateMachine, CardServiceResponse> {

    /**
     * Payment-flow builder that adds a shiftNumber option on top of the inherited settings.
     */
    public static class Builder extends AbstractPaymentFlowBuilder<SaleOpiChStateMachine, Builder, CardServiceResponse> {

        @Override
        public SaleOpiChStateMachine createConstruction() {
            return new SaleOpiChStateMachine();
        }

        /**
         * Stores the shift number on the instance under construction. It is read only when the
         * request is built.
         */
        public Builder shiftNumber(Integer shiftNumber) {
            SaleOpiChStateMachine.setShiftNumber(construction, shiftNumber);
            return this;
        }

    }

    private final PaymentCardHelper paymentCardHelper = new PaymentCardHelper();
    /**
     * Null unless set through the builder or setShiftNumber; null means no shift number is sent.
     */
    private Integer shiftNumber;

    @Override
    public Result convertServiceResponseToFailureResult(CardServiceResponse serviceResponse) {
        // Declines and errors use the same mapping, so their card data, decline information and
        // token still reach the result.
        return convertServiceResponseToSuccessResult(serviceResponse);
    }

    @Override
    public Result convertServiceResponseToSuccessResult(CardServiceResponse serviceResponse) {
        // Card circuit and masked number form the PaymentCard. Request and workstation ids come
        // straight from the response, and the helper fills in STAN, terminal id, currency, amount,
        // timestamp, approval code, acquirer batch and reference number.
        PaymentCard.PaymentCardBuilder paymentCardBuilder = PaymentCard.builder();
        paymentCardHelper.convertCardCircuit(serviceResponse, paymentCardBuilder);
        paymentCardHelper.convertMaskedCardNumber(serviceResponse, paymentCardBuilder);
        PaymentDetails.PaymentDetailsBuilder paymentDetails = PaymentDetails.builder()
                                                                            .paymentCard(paymentCardBuilder.build())
                                                                            .requestId(serviceResponse.requestId())
                                                                            .workstationId(serviceResponse.workstationId());
        paymentCardHelper.convertStan(serviceResponse, paymentDetails);
        paymentCardHelper.convertTerminalId(serviceResponse, paymentDetails);
        paymentCardHelper.convertCurrency(serviceResponse, paymentDetails);
        paymentCardHelper.convertAmount(serviceResponse, paymentDetails);
        paymentCardHelper.convertTimeStamp(serviceResponse, paymentDetails);
        paymentCardHelper.convertApprovalCode(serviceResponse, paymentDetails);
        paymentCardHelper.convertAcquirerBatch(serviceResponse, paymentDetails);
        paymentCardHelper.convertTrxReferenceNumber(serviceResponse, paymentDetails);
        // A token is attached only when both privateData and its tokenItem are present; otherwise
        // null.
        TrackingToken trackingToken = serviceResponse.privateData() != null && serviceResponse.privateData().tokenItem() != null ?
            TrackingToken.builder()
                         .token(serviceResponse.privateData().tokenItem().token())
                         .tokenPurpose(serviceResponse.privateData().tokenItem().tokenPurpose())
                         .build() :
            null;
        // The sale is logged with the response's overall result before the result object is built,
        // so declines are logged as COMPLETED transactions too.
        ElkLogger logger = ElkLogger.instance();
        LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder()
                                                                   .transaction_type("sale");
        logger.log(TerminalActionLogHelper.withContext(context(), logRequestBuilder)
                                          .transaction_result(serviceResponse.overallResultType().value())
                                          .transaction_status(LogStatus.COMPLETED)
                                          .type(LogType.TRANSACTION)
                                          .build());
        // Decline information is created only when the response has a diagnosis; it carries the
        // module and the host and terminal decline reasons.
        return Result.builder()
                     .initialiseAsPaymentResult(paymentDetails.build())
                     .withState(serviceResponse.overallResultType().value())
                     .withTransactionDeclineInformation(
                         serviceResponse.diagnosis() != null ?
                             new TransactionDeclineInformation(serviceResponse.diagnosis()
                                                                              .module(),
                                                               serviceResponse.diagnosis()
                                                                              .hostDeclineReason(),
                                                               serviceResponse.diagnosis()
                                                                              .terminalDeclineReason()) :
                             null)
                     .withTrackingToken(trackingToken)
                     .build();
    }

    /**
     * Each of the three flag checks resolves a path through tender and authorisationResponse with
     * PropertyResolver, and returns false when no value is resolved.
     */
    @Override
    public boolean requestCustomerIdentification(final CardServiceResponse serviceResponse) {
        return PropertyResolver.resolve(new PropertyExpression<Boolean>() {
            @Override
            public Boolean execute() {
                return serviceResponse.tender().authorisationResponse().requestCustomerIdentification();
            }
        }).orElse(Boolean.FALSE);

    }

    @Override
    public boolean requestCustomerSignature(final CardServiceResponse serviceResponse) {
        return PropertyResolver.resolve(new PropertyExpression<Boolean>() {
            @Override
            public Boolean execute() {
                return serviceResponse.tender().authorisationResponse().requestCustomerSignature();
            }
        }).orElse(Boolean.FALSE);
    }

    @Override
    public boolean requestMerchantSignature(final CardServiceResponse serviceResponse) {
        return PropertyResolver.resolve(new PropertyExpression<Boolean>() {
            @Override
            public Boolean execute() {
                return serviceResponse.tender().authorisationResponse().requestMerchantSignature();
            }
        }).orElse(Boolean.FALSE);
    }

    /**
     * Routes the delegate's delivery answer to the inherited handlers: true for a successful
     * dispense, false for anything else.
     */
    private void onDeliveryBoxOutput(boolean isDispensingSuccess) {
        if (isDispensingSuccess) {
            handleSuccessDeviceResponse();
        } else {
            handleFailureDeviceResponse();
        }
    }

    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext context) {
        // The amount must be non-null, because its currency and value are read below without a
        // check.
        Payment payment = context.payment();
        Money amount = payment.amount();
        CardServiceRequest.CardServiceRequestBuilder<?, ?> cardServiceRequestBuilder = CardServiceRequest.builder();
        // The shift number goes into posData as a decimal string, so 7 becomes "7".
        if (shiftNumber != null) {
            context.posData().shiftNumber(String.valueOf(shiftNumber));
        }
        // Approval code and POS timestamp are copied into the shared posData only when non-empty.
        if (StringUtils.isNotEmpty(payment.approvalCode())) {
            context.posData().approvalCode(payment.approvalCode());
        }
        if (StringUtils.isNotEmpty(payment.posTimestamp())) {
            context.posData().posTimeStamp(payment.posTimestamp());
        }
        // A non-empty list of card circuits wins, and each entry is mapped through
        // CardCircuitStateMachine.fromCardCircuit into an unmodifiable list. Only when that list
        // is null or empty is the ready-made cardCircuitCollection passed as is. If both are
        // empty, the request carries no circuit collection.
        if (payment.cardCircuitCollectionRequest() != null) {
            if (!ObjectUtils.isEmpty(payment.cardCircuitCollectionRequest().cardCircuits())) {
                cardServiceRequestBuilder.requestCardCircuitCollection(
                    new RequestCardCircuitCollection(payment.cardCircuitCollectionRequest()
                                                             .cardCircuits()
                                                             .stream()
                                                             .map(CardCircuitStateMachine::fromCardCircuit)
                                                             .collect(Collectors.toUnmodifiableList())));
            } else if (!ObjectUtils.isEmpty(payment.cardCircuitCollectionRequest().cardCircuitCollection())) {
                cardServiceRequestBuilder.requestCardCircuitCollection(new RequestCardCircuitCollection(payment.cardCircuitCollectionRequest()
                                                                                                               .cardCircuitCollection()));
            }
        }

        // A non-empty payment request id is reused; a null or empty one is replaced by
        // Id.generate(). The merchant reference is set on the shared posData just before it is
        // attached.
        return cardServiceRequestBuilder.requestType(RequestType.CARD_PAYMENT.value())
                                        .totalAmount(
                                            new TotalAmount(
                                                amount.currency().getCurrencyCode(),
                                                amount.value()))
                                        .requestId(payment.requestId() != null && payment.requestId().length() > 0 ?
                                                       payment.requestId() :
                                                       Id.generate())
                                        .workstationId(context().workstationId())
                                        .posData(context.posData()
                                                        .merchantReference(context.payment()
                                                                                  .merchantReference()))
                                        .build();
    }

    @Override
    public Class<CardServiceResponse> getServiceResponseClass() {
        return CardServiceResponse.class;
    }

    /**
     * Static bridge that the delivery callback uses to reach the private onDeliveryBoxOutput of
     * the given machine.
     */
    public static void invokeDeliveryBoxOutput(SaleOpiChStateMachine stateMachine, boolean isDispensingSuccess) {
        stateMachine.onDeliveryBoxOutput(isDispensingSuccess);
    }

    /**
     * Static setter used by the builder; it writes the field directly on the given machine.
     */
    public static void setShiftNumber(SaleOpiChStateMachine stateMachine, Integer shiftNumber) {
        stateMachine.shiftNumber = shiftNumber;
    }

    /**
     * Does not wait for an answer. The delegate later calls the lambda with whether dispensing
     * succeeded, and that call drives the success or failure device handling.
     */
    @Override
    public void processDeliveryBoxOutput() {
        context().delegate().onDeliverGoodsOrServices(isDispensingSuccess -> invokeDeliveryBoxOutput(this, isDispensingSuccess));
    }
}
