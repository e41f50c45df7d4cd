/*
 * Sends a card reservation for a payment to the terminal and turns the reply into a payment
 * Result. getServiceRequest fills the context's shared posData from the payment. An approval code
 * on the payment marks the request as an adjustment, and only adjustments carry the payment token.
 * One conversion handles both approved and declined replies. It logs the transaction, rebuilds
 * card and payment details from the reply, and attaches decline information when the terminal
 * gives a diagnosis. Customer identification and customer and merchant signatures each follow the
 * flag in the reply's authorisation response and default to FALSE.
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
import eu.elnerex.mapi.opi.nl.domain.PaymentCard;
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

public class ReservationStateMachine extends AbstractOpiNlStateMachine<ReservationStateMachine, CardServiceResponse> {

    private final PaymentCardHelper paymentCardHelper = new PaymentCardHelper();

    /**
     * Failures are converted exactly like successes; the reply's overall result, set as the state,
     * tells them apart.
     */
    @Override
    public Result convertServiceResponseToFailureResult(CardServiceResponse serviceResponse) {
        return convertServiceResponseToSuccessResult(serviceResponse);
    }

    @Override
    public Result convertServiceResponseToSuccessResult(CardServiceResponse serviceResponse) {
        // Every converted reply is logged as a completed "reservation" transaction, with the
        // terminal's overall result as the outcome.
        ElkLogger.instance().log(TerminalActionLogHelper.applyContext((OpiNlStateMachineContext) context(),
                LogRequest.builder().transaction_type("reservation"))
                .transaction_result(serviceResponse.overallResultType().value())
                .transaction_status(LogStatus.COMPLETED).type(LogType.TRANSACTION).build());

        PaymentCard.PaymentCardBuilder paymentCardBuilder = PaymentCard.builder();

        paymentCardHelper.convertCardCircuit(serviceResponse, paymentCardBuilder);
        paymentCardHelper.convertMaskedCardNumber(serviceResponse, paymentCardBuilder);

        // Unlike the helper-filled fields, request id and workstation id are copied straight from
        // the reply.
        PaymentDetails.PaymentDetailsBuilder paymentDetailsBuilder = PaymentDetails
                .builder()
                .paymentCard(paymentCardBuilder.build())
                .requestId(serviceResponse.requestId())
                .workstationId(serviceResponse.workstationId());

        paymentCardHelper.convertStan(serviceResponse, paymentDetailsBuilder);
        paymentCardHelper.convertTerminalId(serviceResponse, paymentDetailsBuilder);
        paymentCardHelper.convertCurrency(serviceResponse, paymentDetailsBuilder);
        paymentCardHelper.convertAmount(serviceResponse, paymentDetailsBuilder);
        paymentCardHelper.convertTimeStamp(serviceResponse, paymentDetailsBuilder);
        paymentCardHelper.convertApprovalCode(serviceResponse, paymentDetailsBuilder);
        paymentCardHelper.convertAcquirerBatch(serviceResponse, paymentDetailsBuilder);
        // Both the token and the card token are taken over, along with host and POS correlation
        // ids that the other flows here do not convert.
        paymentCardHelper.convertToken(serviceResponse, paymentDetailsBuilder);
        paymentCardHelper.convertCardToken(serviceResponse, paymentDetailsBuilder);
        paymentCardHelper.convertHostCorrelationID(serviceResponse, paymentDetailsBuilder);
        paymentCardHelper.convertPosCorrelationID(serviceResponse, paymentDetailsBuilder);


        return Result
                .builder()
                .initialiseAsPaymentResult(paymentDetailsBuilder.build())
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
    public boolean requestCustomerIdentification(CardServiceResponse serviceResponse) {
        // The three flag methods read the tender's authorisation response and fall back to FALSE
        // when the resolver yields no value.
        return (Boolean) PropertyResolver.resolve(
                        new PropertyExpression<Boolean>() {
                            @Override
                            public Boolean execute() {
                                return serviceResponse.tender().authorisationResponse().requestCustomerIdentification();
                            }
                        })
                .orElse(Boolean.FALSE);
    }

    @Override
    public boolean requestCustomerSignature(CardServiceResponse serviceResponse) {
        return (Boolean) PropertyResolver.resolve(
                        new PropertyExpression<Boolean>() {
                            @Override
                            public Boolean execute() {
                                return serviceResponse.tender().authorisationResponse().requestCustomerSignature();
                            }
                        })
                .orElse(Boolean.FALSE);
    }

    @Override
    public boolean requestMerchantSignature(CardServiceResponse serviceResponse) {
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
        Money amount = payment.amount();

        // A non-null approval code turns the reservation into an adjustment of an earlier one: the
        // code is sent and the adjustment flag is set to TRUE.
        if (payment.approvalCode() != null) {
            context.posData().approvalCode(payment.approvalCode()).adjustment(Boolean.TRUE);
        }
        // The token is sent only for adjustments, so it is copied only when the payment has a
        // token and posData's adjustment flag is set, whether by the step above or already.
        if (!ObjectUtils.isEmpty(payment.token()) && context.posData().adjustment()) {
            context.posData().token(payment.token());
        }
        // The timestamp and location id are written only when present, so empty values leave
        // posData unchanged.
        if (StringUtils.isNotEmpty(payment.posTimestamp())) {
            context.posData().posTimeStamp(payment.posTimestamp());
        }
        if (!ObjectUtils.isEmpty(payment.myCCVShopLocationId())) {
            context.posData().myCCVShopLocationID(payment.myCCVShopLocationId());
        }
        // The merchant reference is always written, even when it is null or empty.
        context.posData().merchantReference(payment.merchantReference());

        return CardServiceRequest
                .builder()
                .requestType(RequestType.CARD_RESERVATION.value())
                .totalAmount(
                        new TotalAmount(amount.currency().getCurrencyCode(), amount.value())
                )
                .requestId(
                        (payment.requestId() != null) && (payment.requestId().length() > 0)
                                ? payment.requestId()
                                : Id.generate()
                )
                .workstationId(context().workstationId())
                .posData(context.posData())
                .build();
    }

    @Override
    public Class<CardServiceResponse> getServiceResponseClass() {
        return CardServiceResponse.class;
    }

    /**
     * Supplies the payment-flow builder with new ReservationStateMachine instances.
     */
    public static class Builder extends AbstractPaymentFlowBuilder<ReservationStateMachine, Builder, CardServiceResponse> {
        @Override
        public ReservationStateMachine createConstruction() {
            return new ReservationStateMachine();
        }
    }

}
