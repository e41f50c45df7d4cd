/*
 * Reverses an earlier card payment through a PAYMENT_REVERSAL card service request and maps the
 * terminal's answer to a payment result. getServiceRequest copies the original payment's approval
 * code, POS timestamp, related request type and amount into the request, and the inherited flow
 * sends it. Success and failure responses share one mapping. That mapping logs the outcome as a
 * "void" transaction and attaches a tracking token and decline information when the response
 * carries them.
 */
package eu.elnerex.mapi.opi.ch;

import logging.TerminalActionLogHelper;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.TransactionDeclineInformation;
import eu.elnerex.mapi.core.api.response.result.TrackingToken;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.nl.domain.PaymentDetails;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.property_resolver.PropertyExpression;
import eu.elnerex.mapi.opi.nl.property_resolver.PropertyResolver;
import eu.elnerex.mapi.opi.nl.state_machines.AbstractOpiNlStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.OpiNlStateMachineContext;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.TotalAmount;

import hidden.org.apache.commons.lang3.StringUtils;

public class ReversalStateMachine extends AbstractOpiNlStateMachine<ReversalStateMachine, CardServiceResponse> {
    /**
     * Payment-flow builder; createConstruction gives the inherited builder a fresh instance to
     * configure.
     */
    public static class Builder extends AbstractPaymentFlowBuilder<ReversalStateMachine, ReversalStateMachine.Builder, CardServiceResponse> {

        @Override
        public ReversalStateMachine createConstruction() {
            return new ReversalStateMachine();
        }

    }

    @Override
    public Result convertServiceResponseToFailureResult(CardServiceResponse serviceResponse) {
        return convertServiceResponseToSuccessResult(serviceResponse);
    }

    @Override
    public Result convertServiceResponseToSuccessResult(final CardServiceResponse serviceResponse) {
        ElkLogger logger = ElkLogger.instance();
        LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder()
                                                                   .transaction_type("void");
        // The log entry is written before the result is built, with the response's overall result
        // and a COMPLETED status, whether or not the reversal succeeded.
        logger.log(TerminalActionLogHelper.withContext(context(), logRequestBuilder)
                                          .transaction_result(serviceResponse.overallResultType().value())
                                          .transaction_status(LogStatus.COMPLETED)
                                          .type(LogType.TRANSACTION)
                                          .build());
        // A token is attached only when both privateData and its tokenItem are present; otherwise
        // the result receives null.
        TrackingToken trackingToken = serviceResponse.privateData() != null && serviceResponse.privateData().tokenItem() != null ?
            TrackingToken.builder()
                         .token(serviceResponse.privateData().tokenItem().token())
                         .tokenPurpose(serviceResponse.privateData().tokenItem().tokenPurpose())
                         .build() :
            null;
        // PaymentDetails.fromCardServiceResponse does the field mapping here. Decline information
        // is built from the diagnosis module and the host and terminal decline reasons only when a
        // diagnosis exists.
        return Result.builder()
                     .initialiseAsPaymentResult(PaymentDetails.fromCardServiceResponse(serviceResponse))
                     .withState(serviceResponse.overallResultType().value())
                     .withTrackingToken(trackingToken)
                     .withTransactionDeclineInformation(
                         serviceResponse.diagnosis() != null ?
                             new TransactionDeclineInformation(serviceResponse.diagnosis()
                                                                              .module(),
                                                               serviceResponse.diagnosis()
                                                                              .hostDeclineReason(),
                                                               serviceResponse.diagnosis()
                                                                              .terminalDeclineReason()) :
                             null)
                     .build();
    }

    @Override
    public boolean requestCustomerIdentification(CardServiceResponse serviceResponse) {
        return false;
    }

    @Override
    public boolean requestCustomerSignature(CardServiceResponse serviceResponse) {
        return false;
    }

    /**
     * Reads the merchant-signature flag from tender and authorisationResponse through
     * PropertyResolver, and falls back to false when the resolver yields no value.
     */
    @Override
    public boolean requestMerchantSignature(final CardServiceResponse serviceResponse) {
        return PropertyResolver.resolve(new PropertyExpression<Boolean>() {
            @Override
            public Boolean execute() {
                return serviceResponse.tender().authorisationResponse().requestMerchantSignature();
            }
        }).orElse(Boolean.FALSE);
    }

    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext context) {
        // Writes into context.posData(), the same object that is attached to the request below.
        // Each field is copied only when the payment supplies it, so empty or null values leave
        // posData unchanged.
        if (StringUtils.isNotEmpty(context.payment().approvalCode())) {
            context.posData().approvalCode(context.payment().approvalCode());
        }
        if (StringUtils.isNotEmpty(context.payment().posTimestamp())) {
            context.posData().posTimeStamp(context.payment().posTimestamp());
        }
        // The related request type tells the terminal which kind of transaction is being reversed,
        // using the enum's value.
        if (context.payment().originalTransactionRequestType() != null) {
            context.posData().relatedRequestType(context.payment().originalTransactionRequestType().value());
        }

        CardServiceRequest.CardServiceRequestBuilder<?, ?> cardServiceRequestBuilder = CardServiceRequest.builder()
                                                                                                   .requestType(RequestType.PAYMENT_REVERSAL.value())
                                                                                                   .workstationId(context.workstationId())
                                                                                                   .posData(context.posData());
        // Amount is optional here; when present, its currency code and value become the
        // TotalAmount, for example a euro amount gives code "EUR".
        if (context.payment().amount() != null) {
            cardServiceRequestBuilder.totalAmount(new TotalAmount(context.payment().amount().currency().getCurrencyCode(), context.payment().amount().value()));
        }
        return cardServiceRequestBuilder.build();
    }

    @Override
    public Class<CardServiceResponse> getServiceResponseClass() {
        return CardServiceResponse.class;
    }
}
