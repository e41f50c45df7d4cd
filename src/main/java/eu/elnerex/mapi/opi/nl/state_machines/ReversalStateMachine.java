/*
 * Builds a payment reversal request for the terminal from the payment held in the state machine
 * context, and turns the terminal's card service response into a payment Result. Optional payment
 * fields are copied into the shared posData only when present, then the request is assembled with
 * the reversal request type. On the way back, failure and success go through one conversion, which
 * logs a completed "void" transaction and attaches decline details when the terminal supplied a
 * diagnosis. The nested Builder supplies fresh instances to the payment flow builder it extends.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.TransactionDeclineInformation;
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

public class ReversalStateMachine extends AbstractOpiNlStateMachine<ReversalStateMachine, CardServiceResponse> {
    @Override
    public boolean requestCustomerIdentification(CardServiceResponse serviceResponse) {
        return false;
    }

    @Override
    public boolean requestCustomerSignature(CardServiceResponse serviceResponse) {
        return false;
    }

    @Override
    public Result convertServiceResponseToFailureResult(CardServiceResponse serviceResponse) {
        // Failed reversals go through the same conversion as successful ones, so a decline is
        // still logged and still produces a Result whose state and decline details come from the
        // response.
        return convertServiceResponseToSuccessResult(serviceResponse);
    }

    @Override
    public Result convertServiceResponseToSuccessResult(CardServiceResponse serviceResponse) {


        // The log entry is written before the Result is built, using the overall result value as
        // the transaction result and marking the status completed whatever that result is.
        ElkLogger.instance().log(TerminalActionLogHelper
            .addContext(
                    this.context(),
                    LogRequest.builder()
                            .transaction_type("void")
            )
            .transaction_result(serviceResponse.overallResultType().value())
            .transaction_status(LogStatus.COMPLETED)
            .type(LogType.TRANSACTION)
            .build()
        );

        // Decline information is attached only when the response carries a diagnosis; without one
        // the Result gets null rather than an empty decline object.
        return Result.builder()
            .initialiseAsPaymentResult(PaymentDetails.fromCardServiceResponse(serviceResponse))
            .withState(serviceResponse.overallResultType().value())
            .withTransactionDeclineInformation(
                    serviceResponse.diagnosis() != null ? new TransactionDeclineInformation(
                            serviceResponse.diagnosis().module(),
                            serviceResponse.diagnosis().hostDeclineReason(),
                            serviceResponse.diagnosis().terminalDeclineReason()
                    ) : null
            )
            .build();
    }

    @Override
    public boolean requestMerchantSignature(final CardServiceResponse serviceResponse) {
//noinspection Convert2Lambda
        return PropertyResolver.resolve(
            new PropertyExpression<Boolean>() {
                @Override
                public Boolean execute() {
                    // Every step of this chain can be absent in a response, so the whole chain
                    // runs inside the resolver, and when it yields no value the answer falls back
                    // to false.
                    return serviceResponse.tender().authorisationResponse().requestMerchantSignature();
                }
            }
        ).orElse(Boolean.FALSE);
    }

    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext context) {
        final Payment payment = context.payment();

        // Each optional payment field below is copied into posData only when it is non-null and
        // non-empty, so a missing value leaves whatever posData already holds untouched.
        if (StringUtils.isNotEmpty(payment.approvalCode())) {
            context.posData().approvalCode(payment.approvalCode());
        }

        if (StringUtils.isNotEmpty(payment.posTimestamp())) {
            context.posData().posTimeStamp(payment.posTimestamp());
        }

        // The original request type is passed as its string value so the terminal can relate the
        // reversal to the transaction it undoes.
        if (payment.originalTransactionRequestType() != null ) {
            context.posData().relatedRequestType(payment.originalTransactionRequestType().value());
        }

        if (StringUtils.isNotEmpty(payment.token())) {
            context.posData().token(payment.token());
        }

        if (StringUtils.isNotEmpty(payment.merchantReference())) {
            context.posData().merchantReference(payment.merchantReference());
        }

        if (!ObjectUtils.isEmpty(payment.myCCVShopLocationId())) {
            context.posData().myCCVShopLocationID(payment.myCCVShopLocationId());
        }

        // A request id that is null or empty is replaced by a generated one, so the request always
        // carries an id; for example an empty string yields Id.generate().
        final CardServiceRequest.CardServiceRequestBuilder<?, ?> builder = CardServiceRequest.builder()
            .requestType(RequestType.PAYMENT_REVERSAL.value())
            .requestId(payment.requestId() != null && !payment.requestId().isEmpty() ? payment.requestId() : Id.generate())
            .workstationId(context.workstationId())
            .posData(context.posData());

        // The total amount is optional; when present it is sent as the currency code string
        // together with the amount value.
        if (payment.amount() != null) {
            builder.totalAmount(new TotalAmount(payment.amount().currency().getCurrencyCode(), payment.amount().value()));
        }

        return builder.build();
    }

    @Override
    public Class<CardServiceResponse> getServiceResponseClass() {
        return CardServiceResponse.class;
    }

    /**
     * Hooks this machine into the shared payment flow builder; createConstruction gives each build
     * a new, unconfigured instance.
     */
    public static class Builder extends AbstractOpiNlStateMachine.AbstractPaymentFlowBuilder<ReversalStateMachine, Builder, CardServiceResponse> {
        @Override
        public ReversalStateMachine createConstruction() {
            return new ReversalStateMachine();
        }
    }
}
