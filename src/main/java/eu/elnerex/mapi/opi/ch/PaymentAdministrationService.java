/*
 * Runs OPI-CH administration flows one at a time. Each public method picks a state machine builder
 * and hands it to start. start claims a busy flag, gets a connection for the terminal in the
 * OPI_CH dialect, fills the builder and starts the machine on a one-thread executor. The flag is
 * reset by the error delegate built here, and it is also handed to the StateMachineManager along
 * with the machine. A request that arrives while the flag is set is refused with
 * FLOW_ALREADY_HAPPENING. Abort is not run here but by the PaymentService singleton.
 */
package eu.elnerex.mapi.opi.ch;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.TerminalApi;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.ErrorDelegate;
import eu.elnerex.mapi.core.payment.ErrorDelegateMulticaster;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.opi.core.OpiDialect;
import eu.elnerex.mapi.opi.nl.payment.ConnectionManager;
import eu.elnerex.mapi.opi.nl.payment.OpiConnectionManager;
import eu.elnerex.mapi.opi.nl.payment.OpiPaymentAdministrationDelegate;
import eu.elnerex.mapi.opi.nl.payment.StateMachineManager;
import eu.elnerex.mapi.opi.nl.state_machines.AbstractOpiNlStateMachine;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static eu.elnerex.mapi.core.Workstation.id;

/**
 * Entry point to the OPI-CH terminal administration: status, startup, activation, day closing,
 * repeat of the last message, ticket reprint and abort.
 */
public class PaymentAdministrationService implements TerminalApi {

    /**
     * Response timeout for every administration flow; all six flows pass this same value to
     * createOpiCommunicationDelegate.
     */
    private static final long DEFAULT_T2_TIMEOUT = 150_000;

    private static PaymentAdministrationService instance;
    /**
     * Each service holds its own StateMachineManager, ConnectionManager and executor instances.
     */
    private final StateMachineManager stateMachineManager = new StateMachineManager();
    private final ConnectionManager connectionManager = new ConnectionManager();
    /**
     * A fixed pool of one thread, so tasks given to this executor run one after another.
     */
    private final ExecutorService executorService = Executors.newFixedThreadPool(1);

    /**
     * Synchronized on the class, so concurrent first calls still create a single instance.
     */
    public static synchronized PaymentAdministrationService instance() {
        if (instance == null) {
            instance = new PaymentAdministrationService();
        }
        return instance;
    }

    @Override
    public void abort(boolean force, ExternalTerminal terminal, TerminalDelegate delegate) {
        // Handled by the PaymentService singleton, which checks its own busy flag and ongoing
        // connection, not this service's.
        PaymentService.instance().abort(terminal, delegate);
    }

    @Override
    public void activateTerminal(ExternalTerminal terminal, TerminalDelegate delegate) {
        start(new ActivateTerminalStateMachine.Builder(), terminal, delegate, DEFAULT_T2_TIMEOUT);
    }

    @Override
    public void getStatus(ExternalTerminal terminal, TerminalDelegate delegate) {
        // Same as status: both start a StatusStateMachine with the default timeout.
        status(terminal, delegate);
    }

    @Override
    public void status(ExternalTerminal terminal, TerminalDelegate delegate) {
        start(new StatusStateMachine.Builder(), terminal, delegate, DEFAULT_T2_TIMEOUT);
    }

    @Override
    public void startup(ExternalTerminal terminal, TerminalDelegate delegate) {
        start(new StartupStateMachine.Builder(), terminal, delegate, DEFAULT_T2_TIMEOUT);
    }

    @Override
    public void periodClosing(ExternalTerminal terminal, TerminalDelegate delegate) {
        start(new CloseDayStateMachine.Builder(), terminal, delegate, DEFAULT_T2_TIMEOUT);
    }

    @Override
    public void repeatLastMessage(ExternalTerminal terminal, TerminalDelegate delegate) {
        start(new RepeatLastMessageOpiChStateMachine.Builder(), terminal, delegate, DEFAULT_T2_TIMEOUT);
    }

    @Override
    public void reprintLastTicket(ExternalTerminal terminal, TerminalDelegate delegate) {
        start(new TicketReprintOpiChStateMachine.Builder(), terminal, delegate, DEFAULT_T2_TIMEOUT);
    }

    /**
     * One administration flow at a time, each on its own connection.
     */
    private void start(AbstractOpiNlStateMachine.AbstractAdministrationFlowBuilder<?, ?, ?> builder, ExternalTerminal terminal, TerminalDelegate delegate, long t2Timeout) {
        // Atomic claim of the busy flag: only the caller that flips it from false to true goes on;
        // every other caller gets FLOW_ALREADY_HAPPENING and nothing is started.
        if (!stateMachineManager.paymentActive().compareAndSet(false, true)) {
            delegate.onError(new Error(MAPIError.FLOW_ALREADY_HAPPENING));
            return;
        }
        // Connection errors go both to the caller's delegate and to clearOnError, which resets the
        // busy flag so a later flow can start.
        ErrorDelegate errorDelegate = new ErrorDelegateMulticaster(delegate, clearOnError(stateMachineManager.paymentActive()));
        OpiConnectionManager opiConnectionManager = connectionManager.getConnectionManager(errorDelegate, terminal, executorService, OpiDialect.OPI_CH);
        builder.initialiseAsAdministrationFlow(new OpiPaymentAdministrationDelegate<>(delegate, executorService))
               .opiCommunicationDelegate(opiConnectionManager.createOpiCommunicationDelegate(errorDelegate, t2Timeout))
               .socketManager(opiConnectionManager)
               .workstationId(id(terminal.workstationId()))
               .logger(stateMachineManager.createLogger())
               .xmlMapper()
               .languageCode(terminal.languageCode())
               .terminal(terminal);
        // The manager receives the busy flag together with the built machine, the connection
        // manager and the caller's delegate.
        stateMachineManager.startStateMachine(executorService, builder.build(), opiConnectionManager, delegate, stateMachineManager.paymentActive());
    }

    /**
     * The returned ErrorDelegate ignores the error code and only sets the given flag back to
     * false.
     */
    private static ErrorDelegate clearOnError(java.util.concurrent.atomic.AtomicBoolean flag) {
        return new ErrorDelegate() {
            @Override
            public void onError(MAPIError error) {
                flag.set(false);
            }
        };
    }
}
