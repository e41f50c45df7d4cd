/*
 * Turns a stored payment into a refund request for the terminal and turns the terminal's reply
 * into a payment Result. getServiceRequest copies the payment's optional fields into the context's
 * shared posData and then builds the request from that posData. When the reply arrives, both the
 * success and the failure path go through one conversion, which logs the transaction and keeps the
 * reply's overall result as the state. The refund flow never asks for customer identification or a
 * customer signature. A merchant signature is requested only when the reply's authorisation
 * response asks for one.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.TransactionDeclineInformation;
import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.Id;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.nl.domain.PaymentDetails;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.property_resolver.PropertyExpression;
import eu.elnerex.mapi.opi.nl.property_resolver.PropertyResolver;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.TotalAmount;

import hidden.org.apache.commons.lang3.ObjectUtils;
import hidden.org.apache.commons.lang3.StringUtils;

import logging.TerminalActionLogHelper;

public class RefundStateMachine extends AbstractOpiNlStateMachine<RefundStateMachine, CardServiceResponse> {

    /**
     * The refund flow never asks the customer to identify themselves, whatever the reply contains.
     */
    @Override
    public boolean requestCustomerIdentification(CardServiceResponse serviceResponse) {
        return false;
    }

    /**
     * No customer signature is requested for a refund, whatever the reply contains.
     */
    @Override
    public boolean requestCustomerSignature(CardServiceResponse serviceResponse) {
        return false;
    }

    @Override
    public Result convertServiceResponseToFailureResult(CardServiceResponse serviceResponse) {
        // Declined and approved refunds produce the same kind of Result, so failures are logged
        // and converted exactly like successes. The reply's own overall result tells them apart.
        return convertServiceResponseToSuccessResult(serviceResponse);
    }

    @Override
    public Result convertServiceResponseToSuccessResult(CardServiceResponse serviceResponse) {
        // Every converted reply is logged as a completed "refund" transaction, with the terminal's
        // overall result as the outcome.
        ElkLogger.instance().log(TerminalActionLogHelper.applyContext((OpiNlStateMachineContext) context(),
                        LogRequest.builder().transaction_type("refund"))
                        .transaction_result(serviceResponse.overallResultType().value())
                        .transaction_status(LogStatus.COMPLETED).type(LogType.TRANSACTION)
                        .build());
        return Result
                .builder()
                .initialiseAsPaymentResult(
                        PaymentDetails.fromCardServiceResponse(serviceResponse)
                )
                .withState(serviceResponse.overallResultType().value())
                .withTransactionDeclineInformation(
                        (serviceResponse.diagnosis() != null)
                                ? new TransactionDeclineInformation(
                                serviceResponse.diagnosis().module(),
                                serviceResponse.diagnosis().hostDeclineReason(),
                                serviceResponse.diagnosis().terminalDeclineReason()
                        )
                                : null
                )
                .build();
    }

    @Override
    public boolean requestMerchantSignature(CardServiceResponse serviceResponse) {
        // The flag is read through the chain tender, authorisation response and merchant-signature
        // flag. When the resolver yields no value, the method falls back to FALSE, so no signature
        // is requested.
        return (Boolean) PropertyResolver.resolve(
                        new PropertyExpression<Boolean>() {
                            @Override
                            public Boolean execute() {
                                return serviceResponse.tender().authorisationResponse().requestMerchantSignature();
                            }
                        })
                .orElse(Boolean.FALSE);
    }

    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext context) {
        Payment payment = context.payment();
        // Optional fields are written into posData only when the payment has a value, so an empty
        // value leaves whatever posData already holds.
        if (StringUtils.isNotEmpty(payment.posTimestamp())) {
            context.posData().posTimeStamp(payment.posTimestamp());
        }
        if (StringUtils.isNotEmpty(payment.merchantReference())) {
            context.posData().merchantReference(payment.merchantReference());
        }
        if (!ObjectUtils.isEmpty(payment.myCCVShopLocationId())) {
            context.posData().myCCVShopLocationID(payment.myCCVShopLocationId());
        }
        // The payment's transactionId is always sent as the approval code, which links the refund
        // to the transaction it refunds.
        context.posData().approvalCode(payment.transactionId());
        Money amount = payment.amount();
        return CardServiceRequest
                .builder()
                .requestType(RequestType.PAYMENT_REFUND.value())
                .totalAmount(
                        new TotalAmount(amount.currency().getCurrencyCode(), amount.value())
                )
                .requestId(
                        (payment.requestId() != null) && (! payment.requestId().isEmpty())
                                ? payment.requestId()
                                : Id.generate()
                )
                .workstationId(context.workstationId())
                .posData(context.posData())
                .referenceNumber(payment.referenceNumber())
                .build();
    }

    @Override
    public Class<CardServiceResponse> getServiceResponseClass() {
        return CardServiceResponse.class;
    }

    /**
     * Supplies the payment-flow builder with new RefundStateMachine instances.
     */
    public static class Builder extends AbstractPaymentFlowBuilder<RefundStateMachine, Builder, CardServiceResponse> {
        @Override
        public RefundStateMachine createConstruction() {
            return new RefundStateMachine();
        }
    }

}
