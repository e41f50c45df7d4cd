/*
 * Runs a card sale over the OPI NL protocol. getServiceRequest turns the context's payment into a
 * CardServiceRequest. The terminal's CardServiceResponse is then converted into a Result that
 * carries payment details, card data and decline information, and a sale transaction record is
 * logged. The shift number must be set through the Builder before the request is built, because
 * getServiceRequest reads it. Signature and identification prompts come from the response's
 * authorisation section, and the delegate's goods-delivery confirmation is routed back into the
 * base class success or failure device handling.
 */
package eu.elnerex.mapi.opi.nl.state_machines.SaleStateMachine;

import logging.TerminalActionLogHelper;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.TransactionDeclineInformation;
import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.terminal.TerminalDisplayText;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.Id;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.core.shared_transfer_objects.PrivateData;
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
import eu.elnerex.mapi.opi.nl.transfer_objects.Window;

import hidden.org.apache.commons.lang3.ObjectUtils;
import hidden.org.apache.commons.lang3.StringUtils;

import java.util.stream.Collectors;

public class SaleOpiNlStateMachine extends AbstractOpiNlStateMachine<SaleOpiNlStateMachine, CardServiceResponse> {

    /**
     * Optional shift number that stays null unless the Builder sets it; while it is null,
     * posData's shift number is left as it is.
     */
    private Integer shiftNumber;
    /**
     * Helper that copies single response fields into the card and payment-details builders.
     */
    private final PaymentCardHelper paymentCardHelper = new PaymentCardHelper();

    /**
     * Failed or declined responses produce the same kind of Result as successful ones. They differ
     * only in the state taken from overallResultType and in the decline information.
     */
    @Override
    public Result convertServiceResponseToFailureResult(CardServiceResponse response) {
        return convertServiceResponseToSuccessResult(response);
    }

    /**
     * Builds the card first, because PaymentDetails takes the finished PaymentCard, then copies
     * the remaining response fields and wraps everything in a payment Result. Because the failure
     * path delegates here, failed sales are also logged with status COMPLETED; only
     * transaction_result differs.
     */
    @Override
    public Result convertServiceResponseToSuccessResult(CardServiceResponse response) {

        PaymentCard.PaymentCardBuilder paymentCardBuilder = PaymentCard.builder();
        paymentCardHelper.convertCardCircuit(response, paymentCardBuilder);
        paymentCardHelper.convertMaskedCardNumber(response, paymentCardBuilder);

        PaymentDetails.PaymentDetailsBuilder builder = PaymentDetails.builder()
            .paymentCard(paymentCardBuilder.build())
            .requestId(response.requestId())
            .workstationId(response.workstationId());

        // Each helper call copies one named response field into the details builder.
        paymentCardHelper.convertStan(response, builder);
        paymentCardHelper.convertTerminalId(response, builder);
        paymentCardHelper.convertCurrency(response, builder);
        paymentCardHelper.convertAmount(response, builder);
        paymentCardHelper.convertTimeStamp(response, builder);
        paymentCardHelper.convertApprovalCode(response, builder);
        paymentCardHelper.convertAcquirerBatch(response, builder);
        paymentCardHelper.convertToken(response, builder);
        paymentCardHelper.convertCardToken(response, builder);
        paymentCardHelper.convertHostCorrelationID(response, builder);
        paymentCardHelper.convertPosCorrelationID(response, builder);

        ElkLogger logger = ElkLogger.instance();

        // The log record goes through TerminalActionLogHelper.withContextData with context()
        // before result, status and type are added.
        LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder()
                .transaction_type("sale");
        logger.log(TerminalActionLogHelper.withContextData(context(), logRequestBuilder)
                .transaction_result(response.overallResultType().value())
                .transaction_status(LogStatus.COMPLETED)
                .type(LogType.TRANSACTION)
                    .build());

        return Result.builder()
                .initialiseAsPaymentResult(builder.build())
                .withState(response.overallResultType().value())
                .withTransactionDeclineInformation(response.diagnosis() != null ? new TransactionDeclineInformation(
                        response.diagnosis().module(),
                        response.diagnosis().hostDeclineReason(),
                        response.diagnosis().terminalDeclineReason()
                ) : null)
                .build();
    }

    /**
     * Goes through PropertyResolver along the chain tender, authorisationResponse, flag, and falls
     * back to false when the resolver yields no value. The two methods below follow the same
     * pattern for the signature flags.
     */
    @Override
    public boolean requestCustomerIdentification(CardServiceResponse serviceResponse) {
        return PropertyResolver.resolve(new PropertyExpression<Boolean>() {
            @Override
            public Boolean execute() {
                return serviceResponse.tender().authorisationResponse().requestCustomerIdentification();
            }
        }).orElse(Boolean.FALSE);
    }

    @Override
    public boolean requestCustomerSignature(CardServiceResponse serviceResponse) {
        return PropertyResolver.resolve(new PropertyExpression<Boolean>() {
            @Override
            public Boolean execute() {
                return serviceResponse.tender().authorisationResponse().requestCustomerSignature();
            }
        }).orElse(Boolean.FALSE);
    }

    @Override
    public boolean requestMerchantSignature(CardServiceResponse serviceResponse) {
        return PropertyResolver.resolve(new PropertyExpression<Boolean>() {
            @Override
            public Boolean execute() {
                return serviceResponse.tender().authorisationResponse().requestMerchantSignature();
            }
        }).orElse(Boolean.FALSE);
    }

    /**
     * Public static mapper, used as a method reference when getServiceRequest turns the terminal's
     * display texts into windows.
     */
    public static Window toWindow(TerminalDisplayText terminalDisplayText) {
        return buildWindow(terminalDisplayText);
    }

    /**
     * Static bridge into the private delivery handling, called from the callback registered in
     * processDeliveryBoxOutput.
     */
    public static void handleDeliveryBoxResult(SaleOpiNlStateMachine saleOpiNlStateMachine, boolean result) {
        saleOpiNlStateMachine.handleDeliveryResult(result);
    }

    /**
     * Static bridge into the private shiftNumber field, used by the Builder.
     */
    public static void setShiftNumber(SaleOpiNlStateMachine saleOpiNlStateMachine, Integer shiftNumber) {
        saleOpiNlStateMachine.shiftNumber = shiftNumber;
    }

    /**
     * The target window is the description of the display text's window; the display lines are
     * passed on as given.
     */
    private static Window buildWindow(TerminalDisplayText text) {
        return Window.builder()
                .targetWindow(text.terminalDisplayTextWindow().description())
                .displayLines(text.displayLines())
                .build();
    }

    /**
     * A true delivery result triggers handleSuccessDeviceResponse; false triggers
     * handleFailureDeviceResponse.
     */
    private void handleDeliveryResult(boolean result) {
        if (result) {
            handleSuccessDeviceResponse();
        } else {
            handleFailureDeviceResponse();
        }
    }

    /**
     * Writes into the shared posData held by stateMachineContext and into the privateData builder
     * from context(), then assembles the request. Optional payment fields are copied only when
     * present, so an absent value leaves posData's current content untouched.
     */
    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext stateMachineContext) {
        Payment payment = stateMachineContext.payment();
        Money amount = payment.amount();

        PrivateData.PrivateDataBuilder privateDataBuilder = context().privateData();
        CardServiceRequest.CardServiceRequestBuilder<?, ?> serviceRequestBuilder = CardServiceRequest.builder();

        // The shift number is sent as text, for example 7 becomes "7".
        if (shiftNumber != null) {
            stateMachineContext.posData().shiftNumber(String.valueOf(shiftNumber));
        }

        if (!ObjectUtils.isEmpty(payment.acquirerDiscretionaryData())) {
            stateMachineContext.posData().acquirerDiscretionaryData(payment.acquirerDiscretionaryData());
        }

        if (payment.approvalCode() != null) {
            stateMachineContext.posData().approvalCode(payment.approvalCode());
        }

        if (ObjectUtils.isNotEmpty(payment.eReceiptAdditionalTextRequests())) {
            privateDataBuilder.eReceiptAdditionalText(payment.eReceiptAdditionalTextRequests());
        }

        if (ObjectUtils.isNotEmpty(payment.germanEichrecht())) {
            privateDataBuilder.germanEichreicht(payment.germanEichrecht());
        }

        // Each terminal display text becomes one Window in privateData, in the same order.
        if (stateMachineContext.terminal() != null) {
            if (context().terminal().terminalDisplayText() != null) {
                privateDataBuilder.window(context().terminal().terminalDisplayText()
                        .stream().map(SaleOpiNlStateMachine::toWindow).collect(Collectors.toList()));
            }
        }

        if (StringUtils.isNotEmpty(payment.posTimestamp())) {
            stateMachineContext.posData().posTimeStamp(payment.posTimestamp());
        }

        if (!ObjectUtils.isEmpty(payment.token())) {
            stateMachineContext.posData().token(payment.token());
        }

        // cardCircuits takes precedence over cardCircuitCollection. Each element is turned into
        // its string form in an unmodifiable list. If both are empty, no circuit collection is set
        // on the request.
        if (payment.cardCircuitCollectionRequest() != null) {
            if (!ObjectUtils.isEmpty(payment.cardCircuitCollectionRequest().cardCircuits())) {
                RequestCardCircuitCollection requestCardCircuitCollection = new RequestCardCircuitCollection(payment.cardCircuitCollectionRequest()
                        .cardCircuits()
                        .stream()
                        .map(String::valueOf)
                        .collect(Collectors.toUnmodifiableList()));
                serviceRequestBuilder.requestCardCircuitCollection(requestCardCircuitCollection);
            } else if (!ObjectUtils.isEmpty(payment.cardCircuitCollectionRequest().cardCircuitCollection())) {
                RequestCardCircuitCollection requestCardCircuitCollection = new RequestCardCircuitCollection(payment.cardCircuitCollectionRequest()
                        .cardCircuitCollection());
                serviceRequestBuilder.requestCardCircuitCollection(requestCardCircuitCollection);
            }
        }

        if (!ObjectUtils.isEmpty(payment.myCCVShopLocationId())) {
            stateMachineContext.posData().myCCVShopLocationID(payment.myCCVShopLocationId());
        }

        // Unlike the other posData fields, the merchant reference is always copied, even when it
        // is null.
        stateMachineContext.posData().merchantReference(payment.merchantReference());

        return serviceRequestBuilder
                .requestType(RequestType.CARD_PAYMENT.value())
                .totalAmount(new TotalAmount(amount.currency().getCurrencyCode(), amount.value()))
                .requestId(payment.requestId() != null && payment.requestId().length() > 0 ? payment.requestId() : Id.generate())
                .workstationId(context().workstationId())
                .privateData(privateDataBuilder.build())
                .referenceNumber(payment.referenceNumber())
                .posData(stateMachineContext.posData())
                .build();
    }

    @Override
    public Class<CardServiceResponse> getServiceResponseClass() {
        return CardServiceResponse.class;
    }

    /**
     * A card UID is extracted only when the response has flexo data. It is set on the delegate
     * before super.handleReturningResult() runs.
     */
    @Override
    public void handleReturningResult() {
        if (context().serviceResponse().flexo() != null) {
            context().delegate().cardUID(getCardUIDFromCardServiceResponse(context().serviceResponse()));
        }
        super.handleReturningResult();
    }

    /**
     * The delegate decides whether goods or services were delivered and reports back through the
     * callback, which feeds handleDeliveryBoxResult.
     */
    @Override
    public void processDeliveryBoxOutput() {
        context().delegate().onDeliverGoodsOrServices(result -> handleDeliveryBoxResult(this, result));
    }

    /**
     * Builds a sale flow on top of the payment flow builder; createConstruction supplies the
     * instance that the setters write into.
     */
    public static class Builder extends AbstractPaymentFlowBuilder<SaleOpiNlStateMachine, Builder, CardServiceResponse> {
        @Override
        public SaleOpiNlStateMachine createConstruction() {
            return new SaleOpiNlStateMachine();
        }

        /**
         * Must be called before the request is built; null keeps the shift number out of posData.
         */
        public Builder shiftNumber(Integer shiftNumber) {
            SaleOpiNlStateMachine.setShiftNumber(construction, shiftNumber);

            return this;
        }
    }
}
