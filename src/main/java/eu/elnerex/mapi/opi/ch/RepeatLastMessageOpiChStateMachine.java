/*
 * Asks the terminal to repeat its last card service message and turns the answer into a result for
 * the delegate. The inherited flow sends the request from getServiceRequest, and
 * handleReturningResult then checks the response's overall result. A MANAGEMENT or
 * DEVICE_UNAVAILABLE answer closes the socket and schedules a reconnect ten seconds later. Every
 * attempt shares one timer and one countdown. Any other answer, or an exhausted countdown, goes
 * through returnResult, which picks the success or failure mapping, reports the result and moves
 * the machine to STOPPING_STATE_MACHINE.
 */
package eu.elnerex.mapi.opi.ch;

import logging.TerminalActionLogHelper;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.payment.TextLine;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.nl.domain.PaymentDetails;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.state_machines.AbstractOpiNlStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.OpiNlStateMachineContext;
import eu.elnerex.mapi.opi.nl.state_machines.OpiNlStateMachineStateType;
import eu.elnerex.mapi.opi.nl.state_machines.PaymentCardHelper;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractResponse;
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

public class RepeatLastMessageOpiChStateMachine extends AbstractOpiNlStateMachine<RepeatLastMessageOpiChStateMachine, CardServiceResponse> {
    /**
     * Administration-flow builder whose createConstruction supplies the instance the inherited
     * builder configures, which is how the private constructor is reached.
     */
    public static class Builder extends AbstractAdministrationFlowBuilder<RepeatLastMessageOpiChStateMachine, RepeatLastMessageOpiChStateMachine.Builder, CardServiceResponse> {

        @Override
        public RepeatLastMessageOpiChStateMachine createConstruction() {
            return new RepeatLastMessageOpiChStateMachine();
        }

    }

    /**
     * Reused by the success mapping to copy card and payment fields out of the response.
     */
    private final PaymentCardHelper paymentCardHelper = new PaymentCardHelper();
    /**
     * Daemon timer, so a pending retry does not keep the JVM alive. It is cancelled once a result
     * is returned or reconnecting fails.
     */
    private final Timer timer = new Timer(true);

    /**
     * Serves only as a retry counter and is never awaited. Each timer firing counts down once, and
     * the firing that reaches zero returns the last response instead of reconnecting, so 31
     * firings allow at most 30 restarts.
     */
    private final CountDownLatch countDownLatch = new CountDownLatch(31);

    private RepeatLastMessageOpiChStateMachine() {}

    @Override
    public Result convertServiceResponseToFailureResult(CardServiceResponse serviceResponse) {
        ElkLogger logger = ElkLogger.instance();
        LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder()
                                                                   .terminal_action_type("repeat last message");
        Result result = TerminalActionLogHelper.logAndInitialiseResult(
                                                       TerminalActionLogHelper.withContext(context(), logRequestBuilder)
                                                                              .terminal_action_result(serviceResponse.overallResultType().value())
                                                                              .terminal_action_status(LogStatus.COMPLETED),
                                                       LogType.TERMINAL_ACTION, logger)
                                               .withState(serviceResponse.overallResultType().value())
                                               .build();
        return result;
    }

    @Override
    public Result convertServiceResponseToSuccessResult(CardServiceResponse serviceResponse) {
        ElkLogger logger = ElkLogger.instance();
        LogRequest.LogRequestBuilder logRequestBuilder = LogRequest.builder()
                                                                   .terminal_action_type("repeat last message");
        logger.log(TerminalActionLogHelper.withContext(context(), logRequestBuilder)
                                          .terminal_action_result(serviceResponse.overallResultType().value())
                                          .terminal_action_status(LogStatus.COMPLETED)
                                          .type(LogType.TERMINAL_ACTION)
                                          .build());
        eu.elnerex.mapi.opi.nl.domain.PaymentCard.PaymentCardBuilder paymentCardBuilder = eu.elnerex.mapi.opi.nl.domain.PaymentCard.builder();
        paymentCardHelper.convertCardCircuit(serviceResponse, paymentCardBuilder);
        paymentCardHelper.convertMaskedCardNumber(serviceResponse, paymentCardBuilder);
        eu.elnerex.mapi.opi.nl.domain.PaymentDetails.PaymentDetailsBuilder paymentDetails = PaymentDetails.builder()
                                                                                                         .paymentCard(paymentCardBuilder.build());
        paymentCardHelper.convertOriginalHeaderRequestId(serviceResponse, paymentDetails);
        paymentCardHelper.convertStan(serviceResponse, paymentDetails);
        paymentCardHelper.convertTerminalId(serviceResponse, paymentDetails);
        paymentCardHelper.convertCurrency(serviceResponse, paymentDetails);
        paymentCardHelper.convertAmount(serviceResponse, paymentDetails);
        paymentCardHelper.convertTimeStamp(serviceResponse, paymentDetails);
        paymentCardHelper.convertApprovalCode(serviceResponse, paymentDetails);
        paymentCardHelper.convertAcquirerBatch(serviceResponse, paymentDetails);
        paymentCardHelper.convertTrxReferenceNumber(serviceResponse, paymentDetails);
        paymentCardHelper.convertOriginalHeaderWorkstationId(serviceResponse, paymentDetails);
        // The inner payment result carries the state of the repeated transaction from
        // originalHeader, while the outer administration result wrapping it carries the state of
        // the repeat request itself, so both outcomes are reported separately.
        Result result = Result.builder()
                              .initialiseAsPaymentResult(paymentDetails.build())
                              .withState(serviceResponse.originalHeader().overallResult().value())
                              .build();
        return Result.builder()
                     .initialiseAsAdministrationResult(result)
                     .withState(serviceResponse.overallResultType().value())
                     .build();
    }

    /**
     * A repeat never asks for customer identification or for customer or merchant signatures.
     */
    @Override
    public boolean requestCustomerIdentification(CardServiceResponse serviceResponse) {
        return false;
    }

    @Override
    public boolean requestCustomerSignature(CardServiceResponse serviceResponse) {
        return false;
    }

    @Override
    public boolean requestMerchantSignature(CardServiceResponse serviceResponse) {
        return false;
    }

    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext context) {
        return CardServiceRequest.builder()
                                 .requestType(RequestType.REPEAT_LAST_MESSAGE.value())
                                 .workstationId(context().workstationId())
                                 .build();
    }

    @Override
    public Class<CardServiceResponse> getServiceResponseClass() {
        return CardServiceResponse.class;
    }

    @Override
    public void handleReturningResult() {
        AbstractResponse abstractResponse = context().serviceResponse();
        if (OverallResultType.MANAGEMENT.equals(abstractResponse.overallResultType()) ||
            OverallResultType.DEVICE_UNAVAILABLE.equals(abstractResponse.overallResultType())) {
            notifyAboutRetry();
            retryRepeatLastMessage();
        } else {
            returnResult();
        }
    }

    /**
     * Shows the same retry message through both of the delegate's output callbacks, once as plain
     * strings and once as TextLine entries.
     */
    private void notifyAboutRetry() {
        List<String> info = new ArrayList<>();
        info.add(MAPIError.RETRY_REPEAT_LAST_MESSAGE.description());
        context().delegate().showTerminalOutput(info);
        context().delegate().showTerminalOutputLines(List.of(new TextLine(MAPIError.RETRY_REPEAT_LAST_MESSAGE.description())));
    }

    // Reconnects after a delay; once the latch is exhausted the last received result is returned.
    private void retryRepeatLastMessage() {
        // Closing the current socket first lets startStateMachine open a fresh connection when the
        // timer fires.
        socketManager.close();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread. Example: the count starts at 31; the first firing
                // leaves 30 and reconnects, and the 31st firing leaves 0 and returns the response
                // stored in the context.
                countDownLatch.countDown();
                if (countDownLatch.getCount() == 0) {
                    returnResult();
                } else {
                    startStateMachine();
                }
            }
        }, 10000);
    }

    /**
     * Uses whatever response is stored in the context. After an exhausted countdown this is the
     * last MANAGEMENT or DEVICE_UNAVAILABLE answer, which is not SUCCESS and so takes the failure
     * mapping.
     */
    private void returnResult() {
        CardServiceResponse serviceResponse = context().serviceResponse();
        Result result;
        if (OverallResultType.SUCCESS.equals(serviceResponse.overallResultType())) {
            result = convertServiceResponseToSuccessResult(serviceResponse);
        } else {
            result = convertServiceResponseToFailureResult(serviceResponse);
        }
        context().delegate().onResult(result);
        nextState(OpiNlStateMachineStateType.STOPPING_STATE_MACHINE);
        // Cancelling after the result is delivered stops the timer thread, so no further retry
        // fires.
        timer.cancel();
    }

    /**
     * Connects before listening and before start(), so the restarted flow sends the repeat request
     * again over the new connection.
     */
    private void startStateMachine() {
        try {
            socketManager.connect();
            socketManager.startListeningForMessages();
            start();
        } catch (IOException e) {
            // On a failed connection the timer is cancelled, ending the retries. The error is
            // reported to the delegate twice, once as the enum and once wrapped in an Error
            // object.
            MPALogging.log("Failed to connect to the terminal: " + e.getMessage(), e);
            timer.cancel();
            context().delegate().onError(MAPIError.FAILED_TO_CONNECT_TO_TERMINAL);
            context().delegate().onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.FAILED_TO_CONNECT_TO_TERMINAL));
        }

    }
}
