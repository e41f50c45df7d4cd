/*
 * Runs token, card-validation and abort flows against an OPI NL terminal by building a state
 * machine for each one and handing it to a shared StateMachineManager along with an executor. The
 * token and validate-card flows get a connection manager from the shared ConnectionManager and
 * pass the caller's delegate through an ErrorDelegateMulticaster. They also record that connection
 * in ongoingConnectionInformation. abort() depends on one of those flows having run first on the
 * same instance, since it reuses that stored connection; abortOnNewConnection opens its own
 * connection instead. Each flow method first logs an INITIATED terminal action.
 */
package eu.elnerex.mapi.opi.nl.token;

import logging.TerminalActionLogHelper;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.Workstation;
import eu.elnerex.mapi.core.api.request.TokenPurpose;
import eu.elnerex.mapi.core.api.request.TokenRequest;
import eu.elnerex.mapi.core.api.response.delegate.TokenDelegate;
import eu.elnerex.mapi.core.payment.ErrorDelegateMulticaster;
import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.terminal.TerminalAccessedBy;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.core.virtual_socket.OpiCommunicationDelegate;
import eu.elnerex.mapi.opi.api.token.TokenApi;
import eu.elnerex.mapi.opi.core.OpiDialect;
import eu.elnerex.mapi.opi.nl.payment.ConnectionManager;
import eu.elnerex.mapi.opi.nl.payment.OngoingConnectionInformation;
import eu.elnerex.mapi.opi.nl.payment.OpiConnectionManager;
import eu.elnerex.mapi.opi.nl.payment.SameThreadExecutorService;
import eu.elnerex.mapi.opi.nl.payment.StateMachineManager;
import eu.elnerex.mapi.opi.nl.state_machines.CardDetectionStateMachineOld;
import eu.elnerex.mapi.opi.nl.state_machines.CardValidationStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.abortStateMachine.AbortStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.abortStateMachine.UnattendedAbortStateMachineOld;
import eu.elnerex.mapi.opi.nl.transfer_objects.TotalAmount;

import hidden.org.apache.commons.lang3.ObjectUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OpiNlTokenService implements TokenApi {

    /**
     * Created lazily by instance(), but the public constructors still allow separate instances,
     * each with its own executor and ongoing-connection state.
     */
    private static OpiNlTokenService instance = null;
    public OpiNlTokenService() { this(false); }
    /**
     * These are static, so one state-machine manager and one connection manager serve every
     * instance of this service, while executorService and ongoingConnectionInformation belong to
     * each instance.
     */
    private static final StateMachineManager stateMachineManager = new StateMachineManager();
    private static final ConnectionManager connectionManager = new ConnectionManager();
    /**
     * This is the reply timeout given to createOpiCommunicationDelegate by the token and
     * validate-card flows; both abort methods pass ABORT_T2_TIMEOUT instead, a value 25 times
     * smaller (6,000 against 150,000).
     */
    private static final long DEFAULT_T2_TIMEOUT = 150_000L;
    private static final long ABORT_T2_TIMEOUT = 6_000L;
    private final ExecutorService executorService;
    /**
     * Set by cardDetection and validateCard and read by abort(); it is null until one of those
     * flows has run on this instance, and each new flow replaces the previous value.
     */
    private OngoingConnectionInformation ongoingConnectionInformation;


    /**
     * When sameThread is true, work goes to a SameThreadExecutorService; otherwise a one-thread
     * pool runs the tasks submitted to it one at a time, in submission order.
     */
    public OpiNlTokenService(boolean sameThread) {
        if (sameThread) {
            this.executorService = new SameThreadExecutorService();
        } else {
            this.executorService = Executors.newFixedThreadPool(1);
        }
    }


    /**
     * Both token overloads lead to the same card-detection flow; this one keeps the caller's whole
     * request, including its amount.
     */
    @Override
    public void token(ExternalTerminal terminal, TokenRequest request, TokenDelegate delegate) {
        cardDetection(terminal, request, delegate);
    }

    @Override
    public void token(ExternalTerminal terminal, TokenPurpose purpose, TokenDelegate delegate) {
        // Wraps the purpose alone in a TokenRequest so that both overloads share cardDetection.
        cardDetection(terminal, TokenRequest.builder().tokenPurpose(purpose).build(), delegate);
    }


    private void cardDetection(ExternalTerminal terminal, TokenRequest request, TokenDelegate delegate) {
        ElkLogger.instance().log(TerminalActionLogHelper.addTerminalInfo(terminal,
                LogRequest.builder().terminal_action_type("token")
        ).terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
        // Errors reach the caller's delegate through this multicaster, but for cloud-accessed
        // terminals the connection manager receives the raw delegate instead.
        final ErrorDelegateMulticaster multicaster = new ErrorDelegateMulticaster(delegate);
        final var opiConnectionManager =  connectionManager
                .getConnectionManager(
                        TerminalAccessedBy.CLOUD.equals(terminal.terminalAccessedBy()) ? delegate : multicaster,
                        terminal,
                        executorService,
                        OpiDialect.OPI_NL
                );

        // A cloud-accessed terminal that carries its own communication delegate reuses it. Every
        // other case, including a cloud terminal whose delegate is null, gets a new one from the
        // connection manager, built with the multicaster and the default timeout.
        final OpiCommunicationDelegate communicationDelegate =
                (
                        TerminalAccessedBy.CLOUD.equals(terminal.terminalAccessedBy()) &&
                        terminal.communicationDelegate() != null
                ) ?
                        terminal.communicationDelegate() :
                        opiConnectionManager.createOpiCommunicationDelegate(multicaster, DEFAULT_T2_TIMEOUT);
        // Recorded before the state machine starts, so an abort() issued while this flow runs can
        // find its connection manager.
        this.ongoingConnectionInformation = new OngoingConnectionInformation(opiConnectionManager);
        // The card-detection machine is set up as a token flow, and the amount from
        // moneyToTotalAmount may be null, which the builder receives unchanged.
        final CardDetectionStateMachineOld cardDetectionStateMachine = new CardDetectionStateMachineOld.Builder()
                .initialiseAsTokenFlow(delegate)
                .opiCommunicationDelegate(communicationDelegate)
                .workstationId(Workstation.id(terminal.workstationId()))
                .logger(stateMachineManager.createLogger())
                .xmlMapper()
                .tokenPurpose(request.tokenPurpose())
                .totalAmount(moneyToTotalAmount(request.amount()))
                .languageCode(terminal.languageCode())
                .terminal(terminal)
                .build();
        // The machine, its connection manager and the delegate go to the shared manager together
        // with this instance's executor.
        stateMachineManager.startStateMachine(executorService, cardDetectionStateMachine, opiConnectionManager, delegate);
    }


    /**
     * Returns one lazily created instance, which uses the thread-pool executor because the
     * no-argument constructor passes false.
     */
    public static OpiNlTokenService instance() {
        if (instance == null) {
            instance = new OpiNlTokenService();
        }
        return instance;
    }

    /**
     * Converts to TotalAmount only when the money, its currency and its value are all non-empty.
     * commons-lang isNotEmpty is false for null, so a null Money or a missing currency yields null
     * rather than an exception. For a Money in euros with value 12.50, the result is
     * TotalAmount("EUR", 12.50).
     */
    private TotalAmount moneyToTotalAmount (Money money) {
        if (ObjectUtils.isNotEmpty(money) && ObjectUtils.isNotEmpty(money.currency()) && ObjectUtils.isNotEmpty(money.value())) {
            return new TotalAmount(money.currency().getCurrencyCode(), money.value());
        } else {
            return null;
        }
    }



    @Override
    public void abort(boolean silent, ExternalTerminal terminal, TokenDelegate delegate) {
        ElkLogger.instance().log(TerminalActionLogHelper.addTerminalInfo(terminal,
                LogRequest.builder().terminal_action_type((silent ? "silent " : "")+"abort")
        ).terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());

        // The merchant-abort flag is set before the flow check, so it is set even when the call
        // ends with NOT_A_FLOW_HAPPENING.
        ElkLogger.instance().setAbortByMerchant(true);
        // With no earlier token or validate-card flow on this instance, there is no connection to
        // abort. The error is then reported through both onError overloads, once as a bare
        // MAPIError and once wrapped in an Error result, and nothing is started.
        if (ongoingConnectionInformation == null) {
            delegate.onError(MAPIError.NOT_A_FLOW_HAPPENING);
            delegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.NOT_A_FLOW_HAPPENING));
            return;
        }

        OpiConnectionManager opiConnectionManager = ongoingConnectionInformation.getOpiConnectionManager();
        // A fresh communication delegate on the stored connection manager, with the short abort
        // timeout and its own multicaster.
        final OpiCommunicationDelegate opiCommunication = opiConnectionManager.createOpiCommunicationDelegate(new ErrorDelegateMulticaster(delegate), ABORT_T2_TIMEOUT);

        // The silent flag sets silentAbort here and also makes the logged action type read "silent
        // abort".
        final AbortStateMachine abortStateMachine = new UnattendedAbortStateMachineOld.Builder()
                .initialiseAsTokenFlow(delegate)
                .opiCommunicationDelegate(opiCommunication)
                .workstationId(Workstation.id(terminal.workstationId()))
                .logger(stateMachineManager.createLogger())
                .xmlMapper()
                .silentAbort(silent)
                .languageCode(terminal.languageCode())
                .terminal(terminal)
                .build();
        // Runs on the same executorService as the flow being aborted.
        stateMachineManager.startStateMachine(executorService, abortStateMachine, opiConnectionManager, delegate);
    }

    /**
     * Needs no earlier flow in this instance. It opens its own connection limited to channel 0 and
     * runs on a fresh one-thread executor, so it is not queued behind work on executorService. That
     * executor's thread ends once it is idle.
     */
    @Override
    public void abortOnNewConnection(boolean silent, ExternalTerminal terminal, TokenDelegate delegate) {
        ElkLogger.instance().log(TerminalActionLogHelper.addTerminalInfo(terminal,
                LogRequest.builder().terminal_action_type((silent ? "silent " : "")+"abort")
        ).terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());

        ElkLogger.instance().setAbortByMerchant(true);
        // Marks the log context both as a merchant abort and as an abort made on a new connection.
        ElkLogger.instance().setAbortOnNewConnection(true);

        // Core and maximum size are both 1, with an unbounded queue, and allowCoreThreadTimeOut
        // makes the 60-second keep-alive apply to that single thread.
        ThreadPoolExecutor onlyAllowAbortToFinish = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        onlyAllowAbortToFinish.allowCoreThreadTimeOut(true);

        // Unlike the other flows, this passes the caller's delegate directly rather than a
        // multicaster and limits the connection to channel 0. The result is not stored in
        // ongoingConnectionInformation, so a later abort() still targets the last token or
        // validation flow.
        var opiConnectionManager =  connectionManager
                .getConnectionManager(
                        delegate,
                        terminal,
                        onlyAllowAbortToFinish,
                        OpiDialect.OPI_NL,
                        ConnectionManager.ChannelSelector.CHANNEL_0_ONLY
                );
        final OpiCommunicationDelegate opiCommunication = opiConnectionManager.createOpiCommunicationDelegate(new ErrorDelegateMulticaster(delegate), ABORT_T2_TIMEOUT);

        // Same abort machine as in abort(), except that no language code is set.
        final AbortStateMachine abortStateMachine = new UnattendedAbortStateMachineOld.Builder()
                .initialiseAsTokenFlow(delegate)
                .opiCommunicationDelegate(opiCommunication)
                .workstationId(Workstation.id(terminal.workstationId()))
                .logger(stateMachineManager.createLogger())
                .xmlMapper()
                .silentAbort(silent)
                .terminal(terminal)
                .build();
        stateMachineManager.startStateMachine(onlyAllowAbortToFinish, abortStateMachine, opiConnectionManager, delegate);
    }

    @Override
    public void validateCard(ExternalTerminal terminal, TokenDelegate delegate) {
        ElkLogger.instance().log(TerminalActionLogHelper.addTerminalInfo(terminal,
                LogRequest.builder().terminal_action_type("validate card")
        ).terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());



        // Unlike cardDetection, the multicaster is used for every terminal, cloud-accessed or not,
        // and the terminal's own communication delegate is never reused.
        final ErrorDelegateMulticaster multicaster = new ErrorDelegateMulticaster(delegate);
        var opiConnectionManager =  connectionManager
                .getConnectionManager(
                        multicaster,
                        terminal,
                        executorService,
                        OpiDialect.OPI_NL
                );


        final OpiCommunicationDelegate opiCommunicationDelegate = opiConnectionManager.createOpiCommunicationDelegate(multicaster, DEFAULT_T2_TIMEOUT);
        // Replaces any earlier flow's connection, so a following abort() targets this validation.
        this.ongoingConnectionInformation = new OngoingConnectionInformation(opiConnectionManager);
        // Validation always runs with TokenPurpose.TRACKING and without an amount.
        final CardValidationStateMachine cardDetectionStateMachine = new CardValidationStateMachine.Builder()
                .initialiseAsTokenFlow(delegate)
                .opiCommunicationDelegate(opiCommunicationDelegate)
                .workstationId(Workstation.id(terminal.workstationId()))
                .logger(stateMachineManager.createLogger())
                .xmlMapper()
                .tokenPurpose(TokenPurpose.TRACKING)
                .languageCode(terminal.languageCode())
                .terminal(terminal)
                .build();
        stateMachineManager.startStateMachine(executorService, cardDetectionStateMachine, opiConnectionManager, delegate);
    }
}
