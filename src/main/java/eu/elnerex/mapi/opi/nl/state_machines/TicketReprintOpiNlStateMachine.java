/*
 * Sends a TICKET_REPRINT card service request and passes on the terminal's result, except for a
 * first DEVICE_UNAVAILABLE answer. In that case handleReturningResult shows a retry message,
 * closes the socket, and schedules a task on this instance's timer that relaunches the same
 * machine. The countdown latch, which starts at one, records whether that retry is used up. The
 * task counts the latch down before relaunching, so a second DEVICE_UNAVAILABLE is handled as a
 * normal result. The timer is cancelled on the final result, on a failed connect, and by the task
 * itself.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.payment.TextLine;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.nl.domain.Result;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.OverallResultType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

/**
 * State machine that requests a reprint of the last ticket from the terminal.
 * When the device is unavailable, the request is retried once after a delay.
 */
public class TicketReprintOpiNlStateMachine extends AbstractOpiNlStateMachine<TicketReprintOpiNlStateMachine, CardServiceResponse> {
    public static class Builder extends AbstractAdministrationFlowBuilder<TicketReprintOpiNlStateMachine, Builder, CardServiceResponse> {

        @Override
        public TicketReprintOpiNlStateMachine createConstruction() {
            return new TicketReprintOpiNlStateMachine();
        }
    }

    /**
     * Private so that instances come only from Builder.createConstruction.
     */
    private TicketReprintOpiNlStateMachine() {
    }

    /**
     * new Timer(true) starts its own daemon background thread for this instance; it is cancelled
     * once the instance no longer needs it.
     */
    private final Timer timer = new Timer(true);

    /**
     * A count of 1 means the retry is still available and 0 means it was spent; countDownLatchOf
     * exposes it to other code.
     */
    private final CountDownLatch countDownLatch = new CountDownLatch(1);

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

    /**
     * Logs a completed "retrieve last ticket" action with the overall result and uses that value
     * as the result state; the success conversion does the same.
     */
    @Override
    public Result convertServiceResponseToFailureResult(CardServiceResponse response) {
        ElkLogger elkLogger = ElkLogger.instance();
        return
                logging.ElkLogging.logResult(logging.ElkLogging.withContext(context(),
                        LogRequest.builder()
                                .terminal_action_type("retrieve last ticket"))
                        .terminal_action_result(response.overallResultType().value())
                        .terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, elkLogger).withState(response.overallResultType().value())
                        .build();
    }

    @Override
    public Result convertServiceResponseToSuccessResult(CardServiceResponse response) {
        ElkLogger elkLogger = ElkLogger.instance();
        return
                logging.ElkLogging.logResult(logging.ElkLogging.withContext(context(),
                        LogRequest.builder()
                        .terminal_action_type("retrieve last ticket"))
                        .terminal_action_result(response.overallResultType().value())
                        .terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, elkLogger).withState(response.overallResultType().value())
                        .build();
    }

    private void notifyAboutRetry() {
        // Shows the RETRY_LAST_ACTION text to the delegate in both forms it accepts: as plain
        // strings and as an unmodifiable list of text lines.
        context().delegate().showTerminalOutput(new ArrayList<String>() {{add(MAPIError.RETRY_LAST_ACTION.description());}});
        context().delegate().showTerminalOutputLines(Collections.unmodifiableList(new ArrayList<TextLine>() {{add(new TextLine(MAPIError.RETRY_LAST_ACTION.description()));}}));
    }

    private void retryTicketReprint() {
        // The socket is closed now so that startStateMachine can connect afresh when the task
        // runs.
        socketManager.close();
        // The delay is 10 * 1000L = 10000 ms, so the relaunch starts ten seconds after the
        // unavailable answer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Counting down before the relaunch makes the next DEVICE_UNAVAILABLE skip the
                // retry. Cancelling the timer from inside its own task lets this run finish and
                // ends the timer thread afterwards. The relaunch itself runs on this timer thread.
                countDownLatch.countDown();
                timer.cancel();
                launchStateMachine(TicketReprintOpiNlStateMachine.this);
            }
        }, 10 * 1000L);
    }

    private void startStateMachine() {
        // Connects and starts listening before calling start, so the request goes out on an open
        // socket. On IOException the failure is logged and reported to the delegate both as the
        // MAPIError and wrapped in an Error, the timer is cancelled, and the machine is not
        // started.
        try {
            socketManager.connect();
            socketManager.startListeningForMessages();
            start();
        } catch (IOException ioException) {
            MPALogging.log("Failed to connect to the terminal: " + ioException.getMessage(), ioException);
            context().delegate().onError(MAPIError.FAILED_TO_CONNECT_TO_TERMINAL);
            context().delegate().onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.FAILED_TO_CONNECT_TO_TERMINAL));
            timer.cancel();
        }
    }

    /**
     * Static entry point, which the retry task also uses to relaunch this machine.
     */
    public static void launchStateMachine(TicketReprintOpiNlStateMachine ticketReprintOpiNlStateMachine) {
        ticketReprintOpiNlStateMachine.startStateMachine();
    }

    public static CountDownLatch countDownLatchOf(TicketReprintOpiNlStateMachine ticketReprintOpiNlStateMachine) {
        return ticketReprintOpiNlStateMachine.countDownLatch;
    }

    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext context) {
        // The workstation ID is read from this machine's context(), not from the context
        // parameter.
        return CardServiceRequest
                .builder()
                .requestType(RequestType.TICKET_REPRINT.value())
                .workstationId(context().workstationId())
                .build();
    }

    @Override
    public Class<CardServiceResponse> getServiceResponseClass() {
        return CardServiceResponse.class;
    }

    @Override
    public void handleReturningResult() {
        // The cast holds because this machine's response class is CardServiceResponse.
        final CardServiceResponse cardServiceResponse = (CardServiceResponse) context().serviceResponse();

        // For example, a first DEVICE_UNAVAILABLE with a count of 1 triggers the retry. If the
        // relaunch also answers DEVICE_UNAVAILABLE, the count is 0, so the timer is cancelled and
        // the superclass passes the result on. Any other result takes that same path on the first
        // try.
        if (OverallResultType.DEVICE_UNAVAILABLE.equals(cardServiceResponse.overallResultType()) && countDownLatch.getCount() > 0) {
            notifyAboutRetry();
            retryTicketReprint();
        } else {
            timer.cancel();
            super.handleReturningResult();
        }
    }
}
