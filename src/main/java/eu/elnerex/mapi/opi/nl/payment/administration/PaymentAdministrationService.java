/*
 * Starts every administration, menu and card-UID flow of this service through one shared guard.
 * Each flow first claims the paymentActive flag of the static StateMachineManager; a second call
 * while it is held gets FLOW_ALREADY_HAPPENING. Then the call builds a connection, a communication
 * delegate and a state machine from a builder and hands them to the manager. All flows run on the
 * single worker thread. Errors release the flag through a multicast error delegate. Aborts go
 * straight to PaymentService instead.
 */
package eu.elnerex.mapi.opi.nl.payment.administration;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.request.CardDetectionRequest;
import eu.elnerex.mapi.core.api.request.OnlineAgentRequest;
import eu.elnerex.mapi.core.api.request.TerminalAdministrationRequest;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.delegate.TokenDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.ErrorDelegate;
import eu.elnerex.mapi.core.payment.ErrorDelegateMulticaster;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.opi.api.administration.OpiAdministrationApi;
import eu.elnerex.mapi.opi.api.administration.response.PaymentAdministrationDelegate;
import eu.elnerex.mapi.opi.core.OpiDialect;
import eu.elnerex.mapi.opi.nl.payment.ConnectionManager;
import eu.elnerex.mapi.opi.nl.payment.OpiConnectionManager;
import eu.elnerex.mapi.opi.nl.payment.OpiPaymentAdministrationDelegate;
import eu.elnerex.mapi.opi.nl.payment.PaymentService;
import eu.elnerex.mapi.opi.nl.payment.StateMachineManager;
import eu.elnerex.mapi.opi.nl.state_machines.AbstractOpiNlStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.CardDetectionStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.OnlineAgentStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.PartialReconciliationWithClosureStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.ReconciliationStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.RepeatLastMessageOpiNlStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.StartMenuStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.StatusStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.SubMenuStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.TerminalAdministrationStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.TicketReprintOpiNlStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.ReadUIDStateMachine.AttendedReadUIDStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.ReadUIDStateMachine.UnattendedReadUIDStateMachine;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static eu.elnerex.mapi.core.Workstation.id;

/**
 * Entry point to the OPI-NL terminal administration flows and menus. Each call opens its own
 * connection; one flow runs at a time.
 */
public class PaymentAdministrationService implements OpiAdministrationApi {

    /**
     * Given as the timeout of every communication delegate these flows create.
     */
    private static final long DEFAULT_T2_TIMEOUT = 150_000;

    /**
     * Lazily created by instance(), which is synchronized so concurrent first calls still get one
     * object and one worker thread.
     */
    private static PaymentAdministrationService instance;
    /**
     * Static and shared by every flow of this class; its paymentActive flag allows one flow at a
     * time here.
     */
    private static final StateMachineManager stateMachineManager = new StateMachineManager();
    private static final ConnectionManager connectionManager = new ConnectionManager();
    /**
     * One worker thread, so flow work and the administration delegate wrapper run serially, in
     * submission order.
     */
    private final ExecutorService executorService = Executors.newFixedThreadPool(1);

    public static synchronized PaymentAdministrationService instance() {
        if (instance == null) {
            instance = new PaymentAdministrationService();
        }
        return instance;
    }

    @Override
    public void abort(boolean includeReceiptRequest, ExternalTerminal terminal, TerminalDelegate delegate) {
        PaymentService.instance().abort(terminal, delegate);
    }

    @Override
    public void abortOnNewConnection(boolean includeReceipt, ExternalTerminal terminal, TerminalDelegate delegate) {
        PaymentService.instance().abortOnNewConnection(terminal, delegate);
    }

    @Override
    public void cardDetection(ExternalTerminal terminal, CardDetectionRequest request, TerminalDelegate delegate) {
        start(new CardDetectionStateMachine.Builder().cardDetectionRequest(request), terminal, delegate);
    }

    @Override
    public void getStatus(ExternalTerminal terminal, TerminalDelegate delegate) {
        start(new StatusStateMachine.Builder(), terminal, delegate);
    }

    @Override
    public void status(ExternalTerminal terminal, TerminalDelegate delegate) {
        // Same flow as getStatus.
        getStatus(terminal, delegate);
    }

    @Override
    public void status(ExternalTerminal terminal, PaymentAdministrationDelegate delegate) {
        // Compiles because PaymentAdministrationDelegate is a subtype of TerminalDelegate, so
        // getStatus takes it.
        getStatus(terminal, delegate);
    }

    @Override
    public void retrieveOpenPreAuthorisations(ExternalTerminal terminal, TerminalDelegate delegate) {
        // Same status machine, also asking for the list of open pre-authorisations.
        start(new StatusStateMachine.Builder().requestListOfOpenPreAuthorisations(true), terminal, delegate);
    }

    @Override
    public void onlineAgent(ExternalTerminal terminal, OnlineAgentRequest onlineAgentRequest, TerminalDelegate delegate) {
        start(new OnlineAgentStateMachine.Builder().onlineAgentRequest(onlineAgentRequest), terminal, delegate);
    }

    @Override
    public void partialPeriodClosing(ExternalTerminal terminal, TerminalDelegate delegate) {
        // The shift number is read from the terminal at call time.
        start(new PartialReconciliationWithClosureStateMachine.Builder().shiftNumber(terminal.shiftNumber()), terminal, delegate);
    }

    @Override
    public void periodClosing(ExternalTerminal terminal, TerminalDelegate delegate) {
        // A reconciliation with closure enabled and the terminal's current shift number.
        start(new ReconciliationStateMachine.Builder().withClosure(true).shiftNumber(terminal.shiftNumber()), terminal, delegate);
    }

    @Override
    public void repeatLastMessage(ExternalTerminal terminal, TerminalDelegate delegate) {
        start(new RepeatLastMessageOpiNlStateMachine.Builder(), terminal, delegate);
    }

    @Override
    public void repeatLastMessage(ExternalTerminal terminal, PaymentAdministrationDelegate delegate) {
        // The cast is needed: without it, overload resolution picks this more specific method
        // again and the call recurses without end.
        repeatLastMessage(terminal, (TerminalDelegate) delegate);
    }

    @Override
    public void retrieveLastTicket(ExternalTerminal terminal, TerminalDelegate delegate) {
        start(new TicketReprintOpiNlStateMachine.Builder(), terminal, delegate);
    }

    @Override
    public void reprintLastTicket(ExternalTerminal terminal, TerminalDelegate delegate) {
        retrieveLastTicket(terminal, delegate);
    }

    @Override
    public void reprintLastTicket(ExternalTerminal terminal, PaymentAdministrationDelegate delegate) {
        // No cast needed here, because retrieveLastTicket has only the TerminalDelegate form.
        retrieveLastTicket(terminal, delegate);
    }

    @Override
    public void terminalAdministrationOperation(ExternalTerminal terminal, TerminalAdministrationRequest request, TerminalDelegate delegate) {
        start(new TerminalAdministrationStateMachine.Builder().administrationRequest(request), terminal, delegate);
    }

    public void displayStartMenu(ExternalTerminal terminal, TerminalDelegate delegate) {
        start(new StartMenuStateMachine.Builder(), terminal, delegate);
    }

    public void displaySubMenu(ExternalTerminal terminal, TerminalDelegate delegate) {
        start(new SubMenuStateMachine.Builder(), terminal, delegate);
    }

    /**
     * Reads the UID of a Mifare card; unattended terminals run their own variant of the flow.
     */
    @Override
    public void readMifareUID(ExternalTerminal terminal, TokenDelegate delegate) {
        // compareAndSet claims the flag atomically; if another flow holds it, only the caller is
        // told and the running flow is left untouched.
        if (!stateMachineManager.paymentActive().compareAndSet(false, true)) {
            delegate.onError(new Error(MAPIError.FLOW_ALREADY_HAPPENING));
            return;
        }
        // Errors reach both the caller's delegate and clearOnError, which frees the flag so a
        // later flow can start.
        ErrorDelegate errorDelegate = new ErrorDelegateMulticaster(delegate, clearOnError(stateMachineManager.paymentActive()));
        // OPI_NL with the default ALL_CHANNELS always gives a DualSocketTerminal.
        OpiConnectionManager opiConnectionManager = connectionManager.getConnectionManager(errorDelegate, terminal, executorService, OpiDialect.OPI_NL);
        // equals is called on the constant, so a terminal with no type set takes the attended
        // flow.
        AbstractOpiNlStateMachine.AbstractTokenFlowBuilder<?, ?, ?> builder = ExternalTerminal.TerminalType.UNATTENDED_OPI_NL.equals(terminal.terminalType())
                ? new UnattendedReadUIDStateMachine.Builder()
                : new AttendedReadUIDStateMachine.Builder();
        // A token flow gets the caller's TokenDelegate directly, without the executor-backed
        // wrapper that administration flows use.
        builder.initialiseAsTokenFlow(delegate)
               .opiCommunicationDelegate(opiConnectionManager.createOpiCommunicationDelegate(errorDelegate, DEFAULT_T2_TIMEOUT))
               .socketManager(opiConnectionManager)
               .workstationId(id(terminal.workstationId()))
               .logger(stateMachineManager.createLogger())
               .xmlMapper()
               .languageCode(terminal.languageCode())
               .terminal(terminal);
        // The manager also receives the flag, alongside the connection and delegate.
        stateMachineManager.startStateMachine(executorService, builder.build(), opiConnectionManager, delegate, stateMachineManager.paymentActive());
    }

    /**
     * Shared sequence of all administration flows: claim the flag, build the error path and
     * connection, fill the builder, start it on the worker thread.
     */
    private void start(AbstractOpiNlStateMachine.AbstractAdministrationFlowBuilder<?, ?, ?> builder, ExternalTerminal terminal, TerminalDelegate delegate) {
        if (!stateMachineManager.paymentActive().compareAndSet(false, true)) {
            delegate.onError(new Error(MAPIError.FLOW_ALREADY_HAPPENING));
            return;
        }
        ErrorDelegate errorDelegate = new ErrorDelegateMulticaster(delegate, clearOnError(stateMachineManager.paymentActive()));
        OpiConnectionManager opiConnectionManager = connectionManager.getConnectionManager(errorDelegate, terminal, executorService, OpiDialect.OPI_NL);
        // The caller's delegate is wrapped with the worker executor before it becomes the flow's
        // Delegate.
        builder.initialiseAsAdministrationFlow(new OpiPaymentAdministrationDelegate<>(delegate, executorService))
               .opiCommunicationDelegate(opiConnectionManager.createOpiCommunicationDelegate(errorDelegate, DEFAULT_T2_TIMEOUT))
               .socketManager(opiConnectionManager)
               .workstationId(id(terminal.workstationId()))
               .logger(stateMachineManager.createLogger())
               .xmlMapper()
               .languageCode(terminal.languageCode())
               .terminal(terminal);
        stateMachineManager.startStateMachine(executorService, builder.build(), opiConnectionManager, delegate, stateMachineManager.paymentActive());
    }

    /**
     * Error listener whose only effect is to clear the given flag; combined with the caller's
     * delegate in the multicaster.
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
