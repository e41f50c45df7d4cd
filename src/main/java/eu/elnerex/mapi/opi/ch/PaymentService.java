/*
 * Runs OPI-CH sale and reversal flows one at a time, and lets an abort run beside them on the same
 * connection. payment checks the amount, claims the busy flag, picks a builder from the payment
 * type, records the connection manager as the ongoing connection and starts the machine on a
 * one-thread executor. abort reads that ongoing connection and starts an AbortStateMachine over it
 * under a second flag, abortActive. Each flag is reset by its own clearOnError delegate when an
 * error is reported.
 */
package eu.elnerex.mapi.opi.ch;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.PaymentApi;
import eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.payment.ErrorDelegate;
import eu.elnerex.mapi.core.payment.ErrorDelegateMulticaster;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.opi.core.OpiDialect;
import eu.elnerex.mapi.opi.nl.payment.ConnectionManager;
import eu.elnerex.mapi.opi.nl.payment.OngoingConnectionInformation;
import eu.elnerex.mapi.opi.nl.payment.OpiConnectionManager;
import eu.elnerex.mapi.opi.nl.payment.OpiPaymentAdministrationDelegate;
import eu.elnerex.mapi.opi.nl.payment.OpiPaymentDelegate;
import eu.elnerex.mapi.opi.nl.payment.StateMachineManager;
import eu.elnerex.mapi.opi.nl.state_machines.AbstractOpiNlStateMachine;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static eu.elnerex.mapi.core.Workstation.id;

/**
 * Entry point to the OPI-CH payment flows: sale, reversal and abort. The flows run on the OPI-NL
 * state machine base over one socket that carries both channels.
 */
public class PaymentService implements PaymentApi {

    /**
     * Timeout for sale and reversal; aborts use ABORT_T2_TIMEOUT, so an unanswered abort gives up
     * sooner (6_000 against 150_000).
     */
    private static final long DEFAULT_T2_TIMEOUT = 150_000;
    private static final long ABORT_T2_TIMEOUT = 6_000;

    private static PaymentService instance;
    private final StateMachineManager stateMachineManager = new StateMachineManager();
    private final ConnectionManager connectionManager = new ConnectionManager();
    private final ExecutorService executorService = Executors.newFixedThreadPool(1);

    /**
     * A class-level lock makes concurrent first calls share one instance;
     * PaymentAdministrationService.abort relies on reaching this same instance.
     */
    public static synchronized PaymentService instance() {
        if (instance == null) {
            instance = new PaymentService();
        }
        return instance;
    }

    @Override
    public void payment(ExternalTerminal terminal, Payment payment, PaymentDelegate delegate) {
        // A true result from checkAmountNotNullAndPositive ends the call with AMOUNT_REQUIRED
        // before the busy flag is claimed, so there is nothing to reset.
        if (payment.checkAmountNotNullAndPositive()) {
            delegate.onError(new Error(MAPIError.AMOUNT_REQUIRED));
            return;
        }
        // Claims the busy flag atomically; from here on every early exit must set it back to
        // false, as the unsupported-type and exception paths do.
        if (!stateMachineManager.paymentActive().compareAndSet(false, true)) {
            delegate.onError(new Error(MAPIError.FLOW_ALREADY_HAPPENING));
            return;
        }
        try {
            AbstractOpiNlStateMachine.AbstractPaymentFlowBuilder<?, ?, ?> builder = switch (payment.type()) {
                case SALE -> new SaleOpiChStateMachine.Builder().shiftNumber(terminal.shiftNumber());
                case VOID -> new ReversalStateMachine.Builder();
                // Payment types other than SALE and VOID give no builder.
                default -> null;
            };
            if (builder == null) {
                // Released before reporting UNSUPPORTED, because no machine was started that could
                // clear it.
                stateMachineManager.paymentActive().set(false);
                delegate.onError(new Error(MAPIError.UNSUPPORTED));
                return;
            }
            ErrorDelegate errorDelegate = new ErrorDelegateMulticaster(delegate, clearOnError(stateMachineManager.paymentActive()));
            OpiConnectionManager opiConnectionManager = connectionManager.getConnectionManager(errorDelegate, terminal, executorService, OpiDialect.OPI_CH);
            // Stored before the machine starts, so an abort that arrives during the flow finds
            // this connection manager and sends over the same socket.
            stateMachineManager.ongoingConnectionInfo(new OngoingConnectionInformation(opiConnectionManager));
            builder.initialiseAsPaymentFlow(payment, new OpiPaymentDelegate(delegate, executorService))
                   .opiCommunicationDelegate(opiConnectionManager.createOpiCommunicationDelegate(errorDelegate, DEFAULT_T2_TIMEOUT))
                   .workstationId(id(terminal.workstationId()))
                   .logger(stateMachineManager.createLogger())
                   .xmlMapper()
                   .languageCode(terminal.languageCode())
                   .terminal(terminal);
            stateMachineManager.startStateMachine(executorService, builder.build(), opiConnectionManager, delegate, stateMachineManager.paymentActive());
        } catch (Exception e) {
            MPALogging.log("Failed to complete the payment: " + e, e);
            stateMachineManager.paymentActive().set(false);
            delegate.onError(new Error(MAPIError.TERMINAL_CONNECTION_LOST));
        }
    }

    /**
     * Sends the abort over the connection of the running flow.
     */
    @Override
    public void abort(ExternalTerminal terminal, TerminalDelegate delegate) {
        OngoingConnectionInformation ongoing = stateMachineManager.ongoingConnectionInfo();
        // An abort needs both a flow in progress and a recorded connection; without either it is
        // refused with NOT_A_FLOW_HAPPENING.
        if (!stateMachineManager.paymentActive().get() || ongoing == null) {
            delegate.onError(new Error(MAPIError.NOT_A_FLOW_HAPPENING));
            return;
        }
        // abortActive is separate from paymentActive, so an abort can run while the payment holds
        // its flag, but only one abort can run at a time.
        if (!stateMachineManager.abortActive().compareAndSet(false, true)) {
            delegate.onError(new Error(MAPIError.SECONDARY_FLOW_ALREADY_HAPPENING));
            return;
        }
        // Errors on the abort clear only abortActive; the payment's flag is left to the payment
        // flow.
        ErrorDelegate errorDelegate = new ErrorDelegateMulticaster(delegate, clearOnError(stateMachineManager.abortActive()));
        AbortStateMachine stateMachine = new AbortStateMachine.Builder()
                .initialiseAsAdministrationFlow(new OpiPaymentAdministrationDelegate<>(delegate, executorService))
                .opiCommunicationDelegate(ongoing.getOpiConnectionManager().createOpiCommunicationDelegate(errorDelegate, ABORT_T2_TIMEOUT))
                .workstationId(id(terminal.workstationId()))
                .logger(stateMachineManager.createLogger())
                .terminal(terminal)
                .xmlMapper()
                .build();
        // This overload takes no connection manager and no flag; the abort talks through the
        // communication delegate built from the ongoing connection.
        stateMachineManager.startStateMachine(stateMachine, executorService, delegate);
    }

    private static ErrorDelegate clearOnError(java.util.concurrent.atomic.AtomicBoolean flag) {
        return new ErrorDelegate() {
            @Override
            public void onError(MAPIError error) {
                flag.set(false);
            }
        };
    }
}
