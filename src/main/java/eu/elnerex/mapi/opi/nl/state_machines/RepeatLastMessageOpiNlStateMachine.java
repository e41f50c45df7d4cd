/*
 * Asks the terminal to repeat its last message and reports what it returns, retrying while the
 * terminal cannot answer yet. handleReturningResult checks the reply. A MANAGEMENT or
 * DEVICE_UNAVAILABLE result shows a retry message, closes the socket and schedules a reconnect on
 * the daemon timer 10 seconds later. Any other result is converted and handed to the delegate. The
 * countdown latch caps the cycle: the 31st scheduled task returns the last stored reply instead of
 * reconnecting. A successful reply is turned into a payment result, built from the repeated
 * transaction, wrapped inside an administration result.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.api.response.result.TrackingToken;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.payment.TerminalOutputDelegate;
import eu.elnerex.mapi.core.payment.TextLine;
import eu.elnerex.mapi.core.payment.preAuthorisation.PreAuthReferenceRequest;
import eu.elnerex.mapi.core.util.ElkLogger;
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
import eu.elnerex.mapi.opi.nl.transfer_objects.OverallResultType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import logging.TerminalActionLogHelper;

public class RepeatLastMessageOpiNlStateMachine extends AbstractOpiNlStateMachine<RepeatLastMessageOpiNlStateMachine, CardServiceResponse> {

    private final PaymentCardHelper paymentCardHelper = new PaymentCardHelper();
    /**
     * A Timer made this way runs its tasks on its own daemon thread, so retries and the final
     * result are delivered from that thread and not from the caller's.
     */
    private final Timer timer = new Timer(true);
    // Counts down once per retry; the last received result is returned when it reaches zero
    private final CountDownLatch countDownLatch = new CountDownLatch(31);

    /**
     * Private so that instances are only made through the nested Builder.
     */
    private RepeatLastMessageOpiNlStateMachine() {
    }

    @Override
    public Result convertServiceResponseToFailureResult(CardServiceResponse serviceResponse) {
        ElkLogger elkLogger = ElkLogger.instance();
        // A failed repeat is logged as a completed terminal action and yields a Result that
        // carries only the overall result as its state, with no payment details.
        return TerminalActionLogHelper
                .logAndCreateResultBuilder(TerminalActionLogHelper.applyContext((OpiNlStateMachineContext) context(), LogRequest.builder().terminal_action_type("repeat last message"))
                        .terminal_action_result(serviceResponse.overallResultType().value())
                        .terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, elkLogger)
                .withState(serviceResponse.overallResultType().value())
                .build();
    }

    @Override
    public Result convertServiceResponseToSuccessResult(CardServiceResponse serviceResponse) {
        ElkLogger elkLogger = ElkLogger.instance();
        elkLogger.log(TerminalActionLogHelper
                .applyContext((OpiNlStateMachineContext) context(), LogRequest.builder().terminal_action_type("repeat last message"))
                .terminal_action_result(serviceResponse.overallResultType().value())
                .terminal_action_status(LogStatus.COMPLETED).type(LogType.TERMINAL_ACTION).build());

        // The card, then the payment details, are rebuilt from the repeated transaction's fields,
        // one helper call per field.
        PaymentCard.PaymentCardBuilder paymentCardBuilder = PaymentCard.builder();
        paymentCardHelper.convertCardCircuit(serviceResponse, paymentCardBuilder);
        paymentCardHelper.convertMaskedCardNumber(serviceResponse, paymentCardBuilder);

        PaymentDetails.PaymentDetailsBuilder paymentDetailsBuilder = PaymentDetails
                .builder()
                .paymentCard(paymentCardBuilder.build());

        // Request id and workstation id come from the original header of the repeated transaction,
        // not from this request.
        paymentCardHelper.convertOriginalHeaderRequestId(serviceResponse, paymentDetailsBuilder);
        paymentCardHelper.convertStan(serviceResponse, paymentDetailsBuilder);
        paymentCardHelper.convertTerminalId(serviceResponse, paymentDetailsBuilder);
        paymentCardHelper.convertCurrency(serviceResponse, paymentDetailsBuilder);
        paymentCardHelper.convertAmount(serviceResponse, paymentDetailsBuilder);
        paymentCardHelper.convertTimeStamp(serviceResponse, paymentDetailsBuilder);
        paymentCardHelper.convertApprovalCode(serviceResponse, paymentDetailsBuilder);
        paymentCardHelper.convertAcquirerBatch(serviceResponse, paymentDetailsBuilder);
        paymentCardHelper.convertOriginalHeaderWorkstationId(serviceResponse, paymentDetailsBuilder);
        paymentCardHelper.convertCardToken(serviceResponse, paymentDetailsBuilder);

        // A tracking token is built only when the reply has private data with a token item;
        // otherwise it stays null.
        TrackingToken trackingToken = null;
        if (serviceResponse.privateData() != null && serviceResponse.privateData().tokenItem() != null) {
            trackingToken = TrackingToken.builder()
                    .tokenPurpose(serviceResponse.privateData().tokenItem().tokenPurpose())
                    .token(serviceResponse.privateData().tokenItem().token())
                    .build();
        }
        PreAuthReferenceRequest preAuthReferenceRequest = null;
        if (serviceResponse.privateData() != null){
            // The pre-auth reference is optional in the private data. It becomes null when absent,
            // and is cast to PreAuthReferenceRequest.
            preAuthReferenceRequest = (PreAuthReferenceRequest) serviceResponse.privateData().preAuthReferenceRequest().orElse(null);
        }
        // The inner payment result takes its state from the repeated transaction's original
        // overall result, while the outer administration result below reflects the repeat request
        // itself. An approved old payment can therefore sit inside a result whose own state
        // differs.
        Result paymentResult = Result.builder()
                .initialiseAsPaymentResult(paymentDetailsBuilder.build())
                .withState(serviceResponse.originalHeader().overallResult().value())
                .trackingToken(trackingToken)
                .preAuthReference(preAuthReferenceRequest)
                .build();

        return Result.builder()
                .initialiseAsAdministrationResult(paymentResult)
                .withState(serviceResponse.overallResultType().value())
                .build();
    }

    @Override
    public boolean requestCustomerIdentification(CardServiceResponse serviceResponse) {
        // Each flag is resolved safely and defaults to FALSE when the resolver produces no value.
        return (Boolean) PropertyResolver.resolve(new PropertyExpression<Boolean>() {
                    @Override
                    public Boolean execute() {
                        return customerIdentificationFlag(serviceResponse);
                    }
                })
                .orElse(Boolean.FALSE);
    }

    @Override
    public boolean requestCustomerSignature(CardServiceResponse serviceResponse) {
        return (Boolean) PropertyResolver.resolve(new PropertyExpression<Boolean>() {
                    @Override
                    public Boolean execute() {
                        return customerSignatureFlag(serviceResponse);
                    }
                })
                .orElse(Boolean.FALSE);
    }

    @Override
    public boolean requestMerchantSignature(CardServiceResponse serviceResponse) {
        return (Boolean) PropertyResolver.resolve(new PropertyExpression<Boolean>() {
                    @Override
                    public Boolean execute() {
                        return merchantSignatureFlag(serviceResponse);
                    }
                })
                .orElse(Boolean.FALSE);
    }

    /**
     * The three flag helpers read the matching flag from the tender's authorisation response.
     */
    private static Boolean customerIdentificationFlag(CardServiceResponse serviceResponse) {
        return serviceResponse.tender().authorisationResponse().requestCustomerIdentification();
    }

    private static Boolean customerSignatureFlag(CardServiceResponse serviceResponse) {
        return serviceResponse.tender().authorisationResponse().requestCustomerSignature();
    }

    private static Boolean merchantSignatureFlag(CardServiceResponse serviceResponse) {
        return serviceResponse.tender().authorisationResponse().requestMerchantSignature();
    }

    /**
     * Sends the same retry text through both the list-based and the TextLine-based terminal output
     * methods of the delegate.
     */
    private void notifyAboutRetry() {
        List<String> messages = new ArrayList<>();
        messages.add(MAPIError.RETRY_REPEAT_LAST_MESSAGE.description());
        context()
                .delegate()
                .showTerminalOutput(
                        messages
                );
        final TerminalOutputDelegate delegate = context().delegate();
        final List<TextLine> textLines = List.of(new TextLine(MAPIError.RETRY_REPEAT_LAST_MESSAGE.description()));
        delegate.showTerminalOutputLines(textLines);
    }


    private void retryRepeatLastMessage() {
        // The socket is closed before the wait, so startStateMachine can open a fresh connection
        // when the task runs.
        this.socketManager.close();
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's thread. With the latch starting at 31, tasks 1 to 30
                // reconnect and task 31 returns the last stored reply.
                countDownLatch.countDown();
                if (countDownLatch.getCount() == 0) {
                    returnResult();
                } else {
                    startStateMachine();
                }
            }
        }, 10 * 1000);
    }


    private void returnResult() {
        CardServiceResponse cardServiceResponse = (CardServiceResponse) context().serviceResponse();
        // Chooses the conversion by the stored reply's overall result: only SUCCESS goes through
        // the success conversion.
        Result result = OverallResultType.SUCCESS.equals(cardServiceResponse.overallResultType())
                ? this.convertServiceResponseToSuccessResult(cardServiceResponse)
                : this.convertServiceResponseToFailureResult(cardServiceResponse);
        context().delegate().onResult(
                result
        );
        // The stop state is set after the delegate has the result. Cancelling the timer then drops
        // any pending retry and lets its thread end.
        this.nextState(OpiNlStateMachineStateType.STOPPING_STATE_MACHINE);
        this.timer.cancel();
    }

    private void startStateMachine() {
        // Reconnects, starts listening and restarts the machine, so the repeat request is sent
        // again and its reply comes back to handleReturningResult.
        try {
            socketManager.connect();
            socketManager.startListeningForMessages();
            this.start();
        } catch (IOException e) {
            // A failed connection ends the retry cycle: the timer is cancelled and the delegate
            // gets an error instead of a result.
            MPALogging.log("Failed to connect to the terminal: " + e.getMessage(), e);
            this.timer.cancel();
            context().delegate().onError(MAPIError.FAILED_TO_CONNECT_TO_TERMINAL);
            context().delegate().onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.FAILED_TO_CONNECT_TO_TERMINAL));
        }
    }

    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext context) {
        // This request carries no amount or request id. Its workstation id and posData are read
        // from context() and not from the parameter.
        return CardServiceRequest
                .builder()
                .requestType(RequestType.REPEAT_LAST_MESSAGE.value())
                .workstationId(context().workstationId())
                .posData(context().posData())
                .build();

    }

    @Override
    public Class<CardServiceResponse> getServiceResponseClass() {
        return CardServiceResponse.class;
    }

    @Override
    public void handleReturningResult() {
        CardServiceResponse cardServiceResponse = (CardServiceResponse) context().serviceResponse();
        // These two results mean the terminal is not ready to answer, so they trigger a retry
        // instead of a result.
        if (OverallResultType.MANAGEMENT.equals(cardServiceResponse.overallResultType())
                || OverallResultType.DEVICE_UNAVAILABLE.equals(cardServiceResponse.overallResultType())) {
            notifyAboutRetry();
            retryRepeatLastMessage();
        } else {
            returnResult();
        }
    }

    /**
     * Supplies the administration-flow builder with new RepeatLastMessageOpiNlStateMachine
     * instances.
     */
    public static class Builder extends AbstractAdministrationFlowBuilder<RepeatLastMessageOpiNlStateMachine, Builder, CardServiceResponse> {
        @Override
        public RepeatLastMessageOpiNlStateMachine createConstruction() {
            return new RepeatLastMessageOpiNlStateMachine();
        }
    }

}
