/*
 * Turns merchant requests into OPI-NL state-machine flows. Each public method forwards to a do*
 * helper, which logs the start, picks a busy flag, wraps the caller's delegate in an
 * ErrorDelegateMulticaster, gets an OpiConnectionManager from the shared ConnectionManager,
 * chooses a communication delegate, records the connection as the ongoing one, and hands a built
 * state machine to the StateMachineManager. Both managers are static, so every PaymentService
 * object shares the paymentActive and abortActive flags and the ongoing-connection record. Payment
 * requests and same-connection aborts claim those flags with compareAndSet and are refused while
 * they are held, though cloud-terminal requests skip these checks. A same-connection abort relies
 * on an earlier flow having recorded its connection manager, while an abort on a new connection
 * opens its own connection on a private executor.
 */
package eu.elnerex.mapi.opi.nl.payment;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.delegate.TokenDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.payment.ErrorDelegate;
import eu.elnerex.mapi.core.payment.ErrorDelegateMulticaster;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.payment.ValidationException;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.terminal.TerminalAccessedBy;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.core.virtual_socket.OpiCommunicationDelegate;
import eu.elnerex.mapi.opi.api.administration.response.PaymentAdministrationDelegate;
import eu.elnerex.mapi.opi.api.payment.OpiPaymentApi;
import eu.elnerex.mapi.opi.api.payment.request.FinancialAdviceRequest;
import eu.elnerex.mapi.opi.api.payment.request.PreAuthorisationRequest;
import eu.elnerex.mapi.opi.core.OpiDialect;
import eu.elnerex.mapi.opi.core.token.TokenServiceDelegate;
import eu.elnerex.mapi.opi.nl.payment.administration.OpiNlPaymentAdministrationDelegate;
import eu.elnerex.mapi.opi.nl.state_machines.CardFinancialAdviceStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.FlexoStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.PreAuthorisationStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.RefundStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.ReservationStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.ReversalStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.SaleStateMachine.SaleOpiNlStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.abortStateMachine.AbortStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.abortStateMachine.AttendedAbortStateMachine;
import logging.TerminalActionLogHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import static eu.elnerex.mapi.core.Workstation.id;

/**
 * This class is the main entry point to the OPI-NL services for the merchant application
 */
public class PaymentService implements OpiPaymentApi, AutoCloseable {

    /**
     * Becomes defaultT2Timeout under the no-argument and boolean constructors. That field is the
     * T2 timeout for sale, refund, void, reservation, flexo, pre-authorisation and
     * financial-advice flows.
     */
    private static final long DEFAULT_T2_TIMEOUT = 150_000;
    /**
     * Default for abortT2Timeout. doAbortOnNewConnection reads this constant directly, so a value
     * passed to the two-timeout constructor only affects aborts sent over the ongoing connection.
     */
    private static final long ABORT_T2_TIMEOUT = 6_000;

    /**
     * Filled lazily by instance(). Objects built through the public constructors are separate from
     * it, but they still share the static managers below.
     */
    private static PaymentService instance;
    /**
     * Static, so every PaymentService object shares the paymentActive and abortActive flags and
     * the ongoing-connection record. CancelOngoingActionOnError reaches the same object through
     * getStateMachineManager().
     */
    private final static StateMachineManager stateMachineManager = new StateMachineManager();
    /**
     * Static source of OpiConnectionManager objects. Each flow asks it for a manager bound to the
     * terminal, an executor and the OPI_NL dialect.
     */
    private final static ConnectionManager connectionManager = new ConnectionManager();
    /**
     * Not final because the boolean and no-argument constructors replace the pool assigned in the
     * chained constructor. The same executor is given to connection managers, OpiPaymentDelegate
     * wrappers and startStateMachine, and close() shuts it down.
     */
    private ExecutorService executorService;
    /**
     * T2 timeout passed to createOpiCommunicationDelegate for every flow except the aborts.
     */
    private final long defaultT2Timeout;
    /**
     * T2 timeout for aborts sent over the ongoing connection, used only in
     * executeAbortOnCurrentConnection.
     */
    private final long abortT2Timeout;

    /**
     * executorService is set here to a single-thread pool, replacing the one from the chained
     * constructor. Flows submitted to it run one after another in submission order.
     */
    public PaymentService() {
        this(DEFAULT_T2_TIMEOUT, ABORT_T2_TIMEOUT);
        executorService = Executors.newFixedThreadPool(1);
    }

    /**
     * When singleThread is true, all work runs on the calling thread
     */
    public PaymentService(boolean singleThread) {
        this(DEFAULT_T2_TIMEOUT, ABORT_T2_TIMEOUT);
        if (singleThread) {
            executorService = new SameThreadExecutorService();
        } else {
            executorService = Executors.newFixedThreadPool(1);
        }
    }

    /**
     * This constructor assigns the timeouts and a single-thread executorService, which the other
     * two constructors replace.
     */
    public PaymentService(long defaultT2Timeout, long abortT2Timeout) {
        this.defaultT2Timeout = defaultT2Timeout;
        this.abortT2Timeout = abortT2Timeout;
        this.executorService = Executors.newFixedThreadPool(1);
    }

    /**
     * Clears the given flag and the ongoing connection when an error occurs
     */
    public class CancelOngoingActionOnError implements ErrorDelegate {
        /**
         * The busy flag of the flow that built this handler. Clearing it lets a later flow claim
         * it again with compareAndSet(false, true).
         */
        private final AtomicBoolean actionFlag;

        public CancelOngoingActionOnError(AtomicBoolean actionFlag) {
            this.actionFlag = actionFlag;
        }

        /**
         * Runs for any error routed through an ErrorDelegateMulticaster that contains this
         * handler. It first releases the flag, then calls ongoingConnectionInfo with null in place
         * of the record the flow stored when it started.
         */
        @Override
        public void onError(MAPIError error) {
            actionFlag.set(false);
            getStateMachineManager().ongoingConnectionInfo(null);
        }
    }

    /**
     * Core-API payment. initiatePayment claims the busy flag, checks the amount and the input,
     * then dispatches on the payment type.
     */
    @Override
    public void payment(ExternalTerminal terminal, Payment payment, eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate delegate) {
        initiatePayment(terminal, delegate, payment);
    }

    /**
     * Payment using this package's PaymentDelegate. It goes through the deprecated doPayment,
     * which runs the same checks but dispatches to the deprecated flow overloads.
     */
    @Override
    public void payment(ExternalTerminal cloudTerminal, Payment payment, PaymentDelegate paymentDelegate) {
        doPayment(cloudTerminal, paymentDelegate, payment);
    }

    /**
     * Try to abort the current transaction
     * Returns the result on the terminal's delegate if available
     */
    @Override
    public void abort(ExternalTerminal cloudTerminal, TerminalDelegate terminalDelegate) {
        // Uses the two-argument doAbortOngoingConnection, so the busy-flag checks apply only to
        // local terminals.
        doAbortOngoingConnection(terminalDelegate, cloudTerminal);
    }

    /**
     * Has no terminal, so it resolves to the one-argument doAbortOngoingConnection. There both
     * flag checks always apply, and the abort always builds its communication delegate from the
     * recorded connection.
     */
    @Override
    public void abort(PaymentAdministrationDelegate paymentDelegate) {
        doAbortOngoingConnection(paymentDelegate);
    }

    /**
     * Same one-argument path as the PaymentAdministrationDelegate overload above.
     */
    @Override
    public void abort(OpiNlPaymentAdministrationDelegate opiNlPaymentDelegate) {
        doAbortOngoingConnection(opiNlPaymentDelegate);
    }

    /**
     * Try to abort the current transaction
     * Returns the result on the administration delegate
     */
    @Override
    public void abort(ExternalTerminal terminal, PaymentAdministrationDelegate delegate) {
        doAbortOngoingConnection(delegate, terminal);
    }

    /**
     * Try to abort the current transaction on a new connection
     * Returns the result on the terminal's delegate if available
     */
    @Override
    public void abortOnNewConnection(ExternalTerminal cloudTerminal, TerminalDelegate terminalDelegate) {
        // No busy flag is checked or claimed on this path, and the ongoing-connection record is
        // neither read nor changed.
        doAbortOnNewConnection(cloudTerminal, terminalDelegate);
    }

    /**
     * Try to abort the current transaction on a new connection
     * Returns the result on the administration delegate
     */
    @Override
    public void abortOnNewConnection(ExternalTerminal externalTerminal, PaymentAdministrationDelegate paymentAdministrationDelegate) {
        doAbortOnNewConnection(externalTerminal, paymentAdministrationDelegate);
    }

    /**
     * Start a pre authorisation
     */
    @Override
    public void preAuthorisation(ExternalTerminal terminal, eu.elnerex.mapi.core.api.request.PreAuthorisationRequest preAuthorisationRequest, eu.elnerex.mapi.core.api.response.delegate.TokenDelegate delegate) {
        // Goes straight to doPreAuthorisation, with no busy-flag or amount check first.
        doPreAuthorisation(terminal, preAuthorisationRequest, delegate);
    }

    /**
     * A financial advice for a Pre Auth
     */
    @Override
    public void financialAdvice(ExternalTerminal terminal, eu.elnerex.mapi.core.api.request.FinancialAdviceRequest financialAdviceRequest, eu.elnerex.mapi.core.api.response.delegate.TokenDelegate delegate) {
        // Goes straight to doFinancialAdvice, with no busy-flag or amount check first.
        doFinancialAdvice(terminal, financialAdviceRequest, delegate);
    }

    /**
     * Returns the shared instance, creating it on first use
     */
    public static PaymentService instance() {
        // Built with the no-argument constructor, so the shared instance uses the default timeouts
        // and a one-thread pool.
        if (instance == null) {
            instance = new PaymentService();
        }
        return instance;
    }

    @Override
    public void flexo(ExternalTerminal terminal, TerminalDelegate delegate) {
        // returnFlexo neither checks nor claims the busy flag before it starts the flow.
        returnFlexo(terminal, delegate);
    }

    public static StateMachineManager getStateMachineManager() {
        // Static, so CancelOngoingActionOnError and every PaymentService object reach the same
        // manager.
        return stateMachineManager;
    }

    @Override
    public void close() {
        // For the fixed thread pools, shutdown lets already submitted flows finish but rejects new
        // submissions, so no flow should be started after close().
        executorService.shutdown();
    }

    @Override
    public void reservation(ExternalTerminal terminal, Payment payment, eu.elnerex.mapi.opi.api.payment.response.PaymentDelegate delegate) {
        // A true result from checkAmountNotNullAndPositive rejects the request with
        // AMOUNT_REQUIRED. This happens before any flag, connection or log entry is touched.
        if (payment.checkAmountNotNullAndPositive()) {
            delegate.onError(new Error(MAPIError.AMOUNT_REQUIRED));
            return;
        }
        // Resolves to the deprecated doReservation overload that takes the opi.api
        // PaymentDelegate.
        doReservation(terminal, payment, delegate);
    }

    @Override
    public void reservation(ExternalTerminal terminal, Payment payment, eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate delegate) {
        if (payment.checkAmountNotNullAndPositive()) {
            delegate.onError(new Error(MAPIError.AMOUNT_REQUIRED));
            return;
        }
        // Resolves to the current doReservation overload for the core PaymentDelegate.
        doReservation(terminal, delegate, payment);
    }

    @Override
    public void financialAdvice(ExternalTerminal terminal, FinancialAdviceRequest request, TokenServiceDelegate delegate) {
        // Forwards to doFinancialAdvice without any flag or amount check.
        doFinancialAdvice(terminal, request, delegate);
    }

    @Override
    public void preAuthorisation(ExternalTerminal terminal, PreAuthorisationRequest request, TokenServiceDelegate delegate) {
        doPreAuthorisation(terminal, request, delegate);
    }

    @Override
    public void payment(ExternalTerminal terminal, eu.elnerex.mapi.opi.api.payment.request.Payment payment, eu.elnerex.mapi.opi.api.payment.response.PaymentDelegate delegate) {
        // Forwards to doPayment, so this request gets the deprecated path's flag, amount and input
        // checks.
        doPayment(terminal, delegate, payment);
    }

    /**
     * Gatekeeper for core-API sales, refunds and voids. Checks run in a fixed order: local busy
     * flag, then amount, then input validation. Each later failure clears the flag the first step
     * set, and every failure is reported on the delegate rather than thrown.
     */
    private void initiatePayment(ExternalTerminal terminal, eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate delegate, Payment payment) {
        ElkLogger logger = ElkLogger.instance();
        // The INITIATED entry is written before any check, so rejected requests are logged too.
        TerminalActionLogHelper.logTransaction(TerminalActionLogHelper.addTerminalInfo(terminal, LogRequest.builder().transaction_type(payment.type().toString()))
                .transaction_status(LogStatus.INITIATED), LogType.TRANSACTION, logger);

        // For a local terminal, compareAndSet(false, true) tests and claims the shared flag in one
        // atomic step. If another flow already holds it, the request is refused and the flag is
        // left alone. Cloud terminals skip this check entirely.
        if(TerminalAccessedBy.LOCAL.equals(terminal.terminalAccessedBy()) && !stateMachineManager.paymentActive().compareAndSet(false, true)) {
            MAPIError error = MAPIError.FLOW_ALREADY_HAPPENING;
            // Each error is reported twice, once as the bare MAPIError and once wrapped in Error,
            // so listeners on either onError overload receive it.
            delegate.onError(error);
            delegate.onError(new Error(error));
            return;
        }

        // Runs after the flag is claimed, so the flag is cleared again on this early return.
        if (payment.checkAmountNotNullAndPositive()) {
            delegate.onError(new Error(MAPIError.AMOUNT_REQUIRED));
            stateMachineManager.paymentActive().set(false);
            return;
        }

        try {
            // Validation comes before the switch, so a bad request ID or merchant reference never
            // reaches a state machine.
            validatePaymentInput(payment);
            // SALE, REFUND and VOID go to doSale, doRefund and doVoid, which build the sale,
            // refund and reversal state machines.
            switch (payment.type()) {
                case SALE -> doSale(terminal, delegate, payment);
                case REFUND -> doRefund(terminal, delegate, payment);
                case VOID -> doVoid(terminal, delegate, payment);
            }
        } catch (ValidationException validationException) {
            // Catch validation errors like an invalid payment ID provided by the merchant.
            MPALogging.log("Failed to complete the payment: " + validationException, validationException);
            stateMachineManager.paymentActive().set(false);
            // The ValidationException carries its own code, PAYMENT_ID_INVALID or
            // MERCHANT_REFERENCE_INVALID, and that code is reported in both forms.
            delegate.onError(validationException.errorCode());
            delegate.onError(new Error(validationException.errorCode()));
        } catch (Exception e) {
            // Any other failure while building or starting the flow, including a runtime exception
            // from a connection manager, is reported as TERMINAL_CONNECTION_LOST after the flag is
            // released.
            MPALogging.log("Failed to complete the payment: " + e, e);
            stateMachineManager.paymentActive().set(false);
            MAPIError error = MAPIError.TERMINAL_CONNECTION_LOST;
            delegate.onError(error);
            delegate.onError(new Error(error));
        }
    }

    /**
     * Deprecated twin of initiatePayment for this package's PaymentDelegate. The order of checks
     * and the double error reporting are the same, but the deprecated sale, refund and void
     * overloads it calls always bind the shared paymentActive flag.
     */
    @Deprecated
    private void doPayment(ExternalTerminal cloudTerminal, PaymentDelegate paymentDelegate, Payment payment) {
        ElkLogger logger = ElkLogger.instance();

        TerminalActionLogHelper.logTransaction(TerminalActionLogHelper.addTerminalInfo(cloudTerminal, LogRequest.builder().transaction_type(payment.type().toString()))
                .transaction_status(LogStatus.INITIATED), LogType.TRANSACTION, logger);

        if(TerminalAccessedBy.LOCAL.equals(cloudTerminal.terminalAccessedBy()) && !stateMachineManager.paymentActive().compareAndSet(false, true)) {
            MAPIError error = MAPIError.FLOW_ALREADY_HAPPENING;
            paymentDelegate.onError(error);
            paymentDelegate.onError(new Error(error));
            return;
        }

        if (payment.checkAmountNotNullAndPositive()) {
            paymentDelegate.onError(new Error(MAPIError.AMOUNT_REQUIRED));
            stateMachineManager.paymentActive().set(false);
            return;
        }

        try {
            validatePaymentInput(payment);
            switch (payment.type()) {
                case SALE -> doSale(cloudTerminal, paymentDelegate, payment);
                case REFUND -> doRefund(cloudTerminal, paymentDelegate, payment);
                case VOID -> doVoid(cloudTerminal, paymentDelegate, payment);
            }
        } catch (ValidationException validationException) {
            // Catch validation errors like an invalid payment ID provided by the merchant.
            MPALogging.log("Failed to complete the payment: " + validationException, validationException);
            stateMachineManager.paymentActive().set(false);
            paymentDelegate.onError(validationException.errorCode());
            paymentDelegate.onError(new Error(validationException.errorCode()));
        } catch (Exception e) {
            MPALogging.log("Failed to complete the payment: " + e, e);
            stateMachineManager.paymentActive().set(false);
            MAPIError error = MAPIError.TERMINAL_CONNECTION_LOST;
            paymentDelegate.onError(error);
            paymentDelegate.onError(new Error(error));
        }
    }

    /**
     * Deprecated reservation flow for the opi.api PaymentDelegate. It never refuses a busy
     * request, and an error clears no flag, because its multicaster holds only the caller's
     * delegate.
     */
    @Deprecated
    private void doReservation(ExternalTerminal cloudTerminal, Payment payment, eu.elnerex.mapi.opi.api.payment.response.PaymentDelegate paymentDelegate) {
        ElkLogger logger = ElkLogger.instance();

        TerminalActionLogHelper.logTransaction(TerminalActionLogHelper.addTerminalInfo(cloudTerminal, LogRequest.builder().transaction_type("reservation"))
                .transaction_status(LogStatus.INITIATED), LogType.TRANSACTION, logger);

        AtomicBoolean paymentFlag = stateMachineManager.paymentActive();
        // The result of compareAndSet is ignored. The flag ends up set whether or not another flow
        // already held it, and the reservation starts either way.
        paymentFlag.compareAndSet(false, true);

        ErrorDelegate errorDelegate = new ErrorDelegateMulticaster(paymentDelegate);
        // This overload always creates its own communication delegate, even for cloud terminals
        // that carry one.
        OpiConnectionManager cloudConnectionManager = connectionManager.getConnectionManager(errorDelegate, cloudTerminal, executorService, OpiDialect.OPI_NL);
        OpiCommunicationDelegate communicationDelegate = cloudConnectionManager.createOpiCommunicationDelegate(errorDelegate, defaultT2Timeout);

        // Recording the connection is what lets a later same-connection abort find this flow
        // through ongoingConnectionInfo().
        stateMachineManager.ongoingConnectionInfo(new OngoingConnectionInformation(cloudConnectionManager));

        ReservationStateMachine stateMachine = new ReservationStateMachine.Builder()
                .initialiseAsPaymentFlow(payment, new OpiPaymentDelegate(paymentDelegate, executorService))
                .opiCommunicationDelegate(communicationDelegate)
                .workstationId(id(cloudTerminal.workstationId()))
                .logger(stateMachineManager.createLogger())
                .xmlMapper()
                .languageCode(cloudTerminal.languageCode())
                .terminal(cloudTerminal)
                .build();

        // This startStateMachine overload takes no flag, unlike the sale, refund and void calls.
        stateMachineManager.startStateMachine(executorService, stateMachine, cloudConnectionManager, paymentDelegate);
    }

    /**
     * Current reservation flow, with the same flag handling as the deprecated overload. The
     * difference is that cloud terminals report connection errors straight to the caller's
     * delegate and may reuse their own communication delegate.
     */
    private void doReservation(ExternalTerminal terminal, eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate delegate, Payment payment) {
        ElkLogger logger = ElkLogger.instance();

        TerminalActionLogHelper.logTransaction(TerminalActionLogHelper.addTerminalInfo(terminal, LogRequest.builder().transaction_type("reservation"))
                .transaction_status(LogStatus.INITIATED), LogType.TRANSACTION, logger);

        AtomicBoolean paymentFlag = stateMachineManager.paymentActive();
        paymentFlag.compareAndSet(false, true);

        ErrorDelegate errorDelegate = new ErrorDelegateMulticaster(delegate);
        // For cloud terminals the caller's delegate itself handles connection errors. Local
        // terminals use the multicaster, which here wraps only that same delegate.
        ErrorDelegate cloudErrorDelegate = TerminalAccessedBy.CLOUD.equals(terminal.terminalAccessedBy()) ? delegate : errorDelegate;
        OpiConnectionManager cloudConnectionManager = connectionManager.getConnectionManager(cloudErrorDelegate, terminal, executorService, OpiDialect.OPI_NL);
        // A cloud terminal that carries its own communication delegate reuses it. Otherwise a new
        // one is created with defaultT2Timeout.
        OpiCommunicationDelegate communicationDelegate = TerminalAccessedBy.CLOUD.equals(terminal.terminalAccessedBy()) && terminal.communicationDelegate() != null
                ? terminal.communicationDelegate()
                : cloudConnectionManager.createOpiCommunicationDelegate(errorDelegate, defaultT2Timeout);

        stateMachineManager.ongoingConnectionInfo(new OngoingConnectionInformation(cloudConnectionManager));

        ReservationStateMachine stateMachine = new ReservationStateMachine.Builder()
                .initialiseAsPaymentFlow(payment, new OpiPaymentDelegate(delegate, executorService))
                .opiCommunicationDelegate(communicationDelegate)
                .workstationId(id(terminal.workstationId()))
                .logger(stateMachineManager.createLogger())
                .xmlMapper()
                .languageCode(terminal.languageCode())
                .terminal(terminal)
                .build();

        stateMachineManager.startStateMachine(executorService, stateMachine, cloudConnectionManager, delegate);
    }

    /**
     * Abort over a new connection. No busy flag is checked or claimed, and the ongoing-connection
     * record is neither read nor replaced, so this path does not depend on an earlier flow having
     * stored one.
     */
    private void doAbortOnNewConnection(ExternalTerminal terminal, TerminalDelegate delegate) {
        ElkLogger.instance().log(TerminalActionLogHelper.addTerminalInfo(terminal, LogRequest.builder().terminal_action_type("abort on new connection"))
                .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());

        // Marks the abort, on the shared ElkLogger instance, as merchant-initiated and sent on a
        // new connection. Neither mark is reset in this method.
        ElkLogger.instance().setAbortByMerchant(true);
        ElkLogger.instance().setAbortOnNewConnection(true);

        // The abort gets its own single-thread pool, so it does not wait in the shared executor's
        // queue behind the flow it is trying to abort. Its thread ends once the pool is idle.
        ThreadPoolExecutor executorService = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Keep-alive only ends threads above the core size unless this is enabled. Without it, the
        // single core thread would stay alive after the abort finishes.
        executorService.allowCoreThreadTimeOut(true);
        // Requests channel 0 only through ChannelSelector.CHANNEL_0_ONLY. Connection errors go to
        // the caller's delegate directly.
        OpiConnectionManager cloudConnectionManager = connectionManager.getConnectionManager(delegate, terminal, executorService, OpiDialect.OPI_NL, ConnectionManager.ChannelSelector.CHANNEL_0_ONLY);
        // The communication delegate also reports errors straight to the caller, with no
        // multicaster, so there is no flag to clear on failure.
        OpiCommunicationDelegate communicationDelegate = TerminalAccessedBy.CLOUD.equals(terminal.terminalAccessedBy()) && terminal.communicationDelegate() != null
                ? terminal.communicationDelegate()
                : cloudConnectionManager.createOpiCommunicationDelegate(delegate, ABORT_T2_TIMEOUT);

        // The administration delegate is bound to the private pool here, not to the shared
        // executorService.
        AbortStateMachine stateMachine = new AttendedAbortStateMachine.Builder()
                .initialiseAsAdministrationFlow(new OpiPaymentAdministrationDelegate<>(delegate, executorService))
                .opiCommunicationDelegate(communicationDelegate)
                .workstationId(id(terminal.workstationId()))
                .logger(stateMachineManager.createLogger())
                .languageCode(terminal.languageCode())
                .terminal(terminal)
                .xmlMapper()
                .build();

        stateMachineManager.startStateMachine(executorService, stateMachine, cloudConnectionManager, delegate);
    }

    /**
     * Current sale flow. The flag comes from flowFlag: a cloud sale gets a private flag, and a
     * local sale uses the shared one that initiatePayment already claimed.
     */
    private void doSale(ExternalTerminal cloudTerminal, eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate paymentDelegate, Payment payment) {
        AtomicBoolean paymentFlag = flowFlag(cloudTerminal);
        // On error the multicaster informs the caller and then runs CancelOngoingActionOnError.
        // That handler clears this flow's flag and the ongoing-connection record.
        ErrorDelegate errorDelegate = new ErrorDelegateMulticaster(paymentDelegate, new CancelOngoingActionOnError(paymentFlag));
        ConnectionManager connectionManager1 = connectionManager;

        // Cloud terminals send connection-level errors only to the caller, so those errors skip
        // the flag reset. Local terminals use the full multicaster.
        ErrorDelegate cloudErrorDelegate = TerminalAccessedBy.CLOUD.equals(cloudTerminal.terminalAccessedBy()) ? paymentDelegate : errorDelegate;
        OpiConnectionManager cloudConnectionManager = connectionManager1.getConnectionManager(cloudErrorDelegate, cloudTerminal, executorService, OpiDialect.OPI_NL);
        OpiCommunicationDelegate communicationDelegate = TerminalAccessedBy.CLOUD.equals(cloudTerminal.terminalAccessedBy()) && cloudTerminal.communicationDelegate() != null
                ? cloudTerminal.communicationDelegate()
                : cloudConnectionManager.createOpiCommunicationDelegate(errorDelegate, defaultT2Timeout);

        stateMachineManager.ongoingConnectionInfo(new OngoingConnectionInformation(cloudConnectionManager));

        // Only this sale overload passes the terminal's shift number to its state machine.
        SaleOpiNlStateMachine stateMachine = new SaleOpiNlStateMachine.Builder()
                .initialiseAsPaymentFlow(payment, new OpiPaymentDelegate(paymentDelegate, executorService))
                .opiCommunicationDelegate(communicationDelegate)
                .workstationId(id(cloudTerminal.workstationId()))
                .logger(stateMachineManager.createLogger())
                .xmlMapper()
                .languageCode(cloudTerminal.languageCode())
                .shiftNumber(cloudTerminal.shiftNumber())
                .terminal(cloudTerminal)
                .build();

        // The same flag that the error handler clears is passed on with the state machine.
        stateMachineManager.startStateMachine(executorService, stateMachine, cloudConnectionManager, paymentDelegate, paymentFlag);
    }

    /**
     * Cloud terminals get a fresh, unshared flag, so a cloud flow neither reads nor clears the
     * shared paymentActive flag. Local flows use the shared flag that was claimed in
     * initiatePayment.
     */
    private AtomicBoolean flowFlag(ExternalTerminal terminal) {
        return TerminalAccessedBy.CLOUD.equals(terminal.terminalAccessedBy()) ? new AtomicBoolean() : stateMachineManager.paymentActive();
    }

    /**
     * Deprecated sale. It always binds the shared paymentActive flag, even for cloud terminals,
     * and gives the full multicaster to the connection manager.
     */
    @Deprecated
    private void doSale(ExternalTerminal terminal, PaymentDelegate paymentDelegate, Payment payment) {
        AtomicBoolean paymentFlag = stateMachineManager.paymentActive();
        ErrorDelegate errorDelegate = new ErrorDelegateMulticaster(paymentDelegate, new CancelOngoingActionOnError(paymentFlag));
        OpiConnectionManager opiConnectionManager = connectionManager.getConnectionManager(errorDelegate, terminal, executorService, OpiDialect.OPI_NL);
        OpiCommunicationDelegate communicationDelegate = TerminalAccessedBy.CLOUD.equals(terminal.terminalAccessedBy()) && terminal.communicationDelegate() != null
                ? terminal.communicationDelegate()
                : opiConnectionManager.createOpiCommunicationDelegate(errorDelegate, defaultT2Timeout);

        stateMachineManager.ongoingConnectionInfo(new OngoingConnectionInformation(opiConnectionManager));

        SaleOpiNlStateMachine stateMachine = new SaleOpiNlStateMachine.Builder()
                .initialiseAsPaymentFlow(payment, new OpiPaymentDelegate(paymentDelegate, executorService))
                .opiCommunicationDelegate(communicationDelegate)
                .workstationId(id(terminal.workstationId()))
                .logger(stateMachineManager.createLogger())
                .xmlMapper()
                .languageCode(terminal.languageCode())
                .terminal(terminal)
                .build();

        stateMachineManager.startStateMachine(executorService, stateMachine, opiConnectionManager, paymentDelegate, stateMachineManager.paymentActive());
    }

    /**
     * Current refund flow. Unlike doSale and doVoid, it gives the full multicaster to the
     * connection manager for cloud terminals too, so their connection errors also clear the cloud
     * flow's private flag.
     */
    private void doRefund(ExternalTerminal cloudTerminal, eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate delegate, Payment payment) {
        AtomicBoolean paymentFlag = flowFlag(cloudTerminal);
        ErrorDelegate errorDelegate = new ErrorDelegateMulticaster(delegate, new CancelOngoingActionOnError(paymentFlag));
        OpiConnectionManager cloudConnectionManager = connectionManager.getConnectionManager(errorDelegate, cloudTerminal, executorService, OpiDialect.OPI_NL);
        OpiCommunicationDelegate communicationDelegate = TerminalAccessedBy.CLOUD.equals(cloudTerminal.terminalAccessedBy()) && cloudTerminal.communicationDelegate() != null
                ? cloudTerminal.communicationDelegate()
                : cloudConnectionManager.createOpiCommunicationDelegate(errorDelegate, defaultT2Timeout);

        stateMachineManager.ongoingConnectionInfo(new OngoingConnectionInformation(cloudConnectionManager));

        RefundStateMachine stateMachine = new RefundStateMachine.Builder()
                .initialiseAsPaymentFlow(payment, new OpiPaymentDelegate(delegate, executorService))
                .opiCommunicationDelegate(communicationDelegate)
                .logger(stateMachineManager.createLogger())
                .workstationId(id(cloudTerminal.workstationId()))
                .xmlMapper()
                .languageCode(cloudTerminal.languageCode())
                .terminal(cloudTerminal)
                .build();

        stateMachineManager.startStateMachine(executorService, stateMachine, cloudConnectionManager, delegate, paymentFlag);
    }

    /**
     * Deprecated refund. It binds the shared flag and always creates a new communication delegate,
     * even when a cloud terminal supplies one.
     */
    @Deprecated
    private void doRefund(ExternalTerminal terminal, PaymentDelegate delegate, Payment payment) {
        AtomicBoolean paymentFlag = stateMachineManager.paymentActive();
        ErrorDelegate errorDelegate = new ErrorDelegateMulticaster(delegate, new CancelOngoingActionOnError(paymentFlag));
        OpiConnectionManager cloudConnectionManager = connectionManager.getConnectionManager(errorDelegate, terminal, executorService, OpiDialect.OPI_NL);
        OpiCommunicationDelegate communicationDelegate = cloudConnectionManager.createOpiCommunicationDelegate(errorDelegate, defaultT2Timeout);

        stateMachineManager.ongoingConnectionInfo(new OngoingConnectionInformation(cloudConnectionManager));

        RefundStateMachine stateMachine = new RefundStateMachine.Builder()
                .initialiseAsPaymentFlow(payment, new OpiPaymentDelegate(delegate, executorService))
                .opiCommunicationDelegate(communicationDelegate)
                .logger(stateMachineManager.createLogger())
                .workstationId(id(terminal.workstationId()))
                .xmlMapper()
                .languageCode(terminal.languageCode())
                .terminal(terminal)
                .build();

        stateMachineManager.startStateMachine(executorService, stateMachine, cloudConnectionManager, delegate, stateMachineManager.paymentActive());
    }

    /**
     * Current void flow, run by ReversalStateMachine. Flag and delegate selection mirror doSale,
     * without the shift number.
     */
    private void doVoid(ExternalTerminal cloudTerminal, eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate delegate, Payment payment) {
        AtomicBoolean paymentFlag = flowFlag(cloudTerminal);
        ErrorDelegate errorDelegate = new ErrorDelegateMulticaster(delegate, new CancelOngoingActionOnError(paymentFlag));
        ErrorDelegate cloudErrorDelegate = TerminalAccessedBy.CLOUD.equals(cloudTerminal.terminalAccessedBy()) ? delegate : errorDelegate;
        OpiConnectionManager cloudConnectionManager = connectionManager.getConnectionManager(cloudErrorDelegate, cloudTerminal, executorService, OpiDialect.OPI_NL);
        OpiCommunicationDelegate communicationDelegate = TerminalAccessedBy.CLOUD.equals(cloudTerminal.terminalAccessedBy()) && cloudTerminal.communicationDelegate() != null
                ? cloudTerminal.communicationDelegate()
                : cloudConnectionManager.createOpiCommunicationDelegate(errorDelegate, defaultT2Timeout);

        stateMachineManager.ongoingConnectionInfo(new OngoingConnectionInformation(cloudConnectionManager));

        ReversalStateMachine stateMachine = new ReversalStateMachine.Builder()
                .initialiseAsPaymentFlow(payment, new OpiPaymentDelegate(delegate, executorService))
                .opiCommunicationDelegate(communicationDelegate)
                .logger(stateMachineManager.createLogger())
                .workstationId(id(cloudTerminal.workstationId()))
                .xmlMapper()
                .languageCode(cloudTerminal.languageCode())
                .terminal(cloudTerminal)
                .build();

        stateMachineManager.startStateMachine(executorService, stateMachine, cloudConnectionManager, delegate, paymentFlag);
    }

    /**
     * Deprecated void. As in the deprecated refund, it binds the shared flag and always creates a
     * new communication delegate.
     */
    @Deprecated
    private void doVoid(ExternalTerminal terminal, PaymentDelegate delegate, Payment payment) {
        AtomicBoolean paymentFlag = stateMachineManager.paymentActive();
        ErrorDelegate errorDelegate = new ErrorDelegateMulticaster(delegate, new CancelOngoingActionOnError(paymentFlag));
        OpiConnectionManager cloudConnectionManager = connectionManager.getConnectionManager(errorDelegate, terminal, executorService, OpiDialect.OPI_NL);
        OpiCommunicationDelegate communicationDelegate = cloudConnectionManager.createOpiCommunicationDelegate(errorDelegate, defaultT2Timeout);

        stateMachineManager.ongoingConnectionInfo(new OngoingConnectionInformation(cloudConnectionManager));

        ReversalStateMachine stateMachine = new ReversalStateMachine.Builder()
                .initialiseAsPaymentFlow(payment, new OpiPaymentDelegate(delegate, executorService))
                .opiCommunicationDelegate(communicationDelegate)
                .logger(stateMachineManager.createLogger())
                .workstationId(id(terminal.workstationId()))
                .xmlMapper()
                .languageCode(terminal.languageCode())
                .terminal(terminal)
                .build();

        stateMachineManager.startStateMachine(executorService, stateMachine, cloudConnectionManager, delegate, stateMachineManager.paymentActive());
    }

    /**
     * Same-connection abort with a terminal. For local terminals a flow must hold paymentActive,
     * and no other abort may hold abortActive. Cloud terminals skip both checks and never touch
     * abortActive here.
     */
    private void doAbortOngoingConnection(TerminalDelegate terminalDelegate, ExternalTerminal cloudTerminal) {
        ElkLogger.instance().log(TerminalActionLogHelper.addTerminalInfo(cloudTerminal, LogRequest.builder().terminal_action_type("abort on same connection"))
                .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());

        // Set before the checks, so the merchant-abort mark stays set even when the abort is
        // refused.
        ElkLogger.instance().setAbortByMerchant(true);

        if(TerminalAccessedBy.LOCAL.equals(cloudTerminal.terminalAccessedBy()) && !stateMachineManager.paymentActive().get()) {
            MAPIError error = MAPIError.NOT_A_FLOW_HAPPENING;
            terminalDelegate.onError(error);
            terminalDelegate.onError(new Error(error));
            return;
        }

        // Claims abortActive atomically, so a second concurrent local abort gets
        // SECONDARY_FLOW_ALREADY_HAPPENING.
        if(TerminalAccessedBy.LOCAL.equals(cloudTerminal.terminalAccessedBy()) && !stateMachineManager.abortActive().compareAndSet(false, true)) {
            MAPIError error = MAPIError.SECONDARY_FLOW_ALREADY_HAPPENING;
            terminalDelegate.onError(error);
            terminalDelegate.onError(new Error(error));
            return;
        }

        try {
            executeAbortOnCurrentConnection(terminalDelegate, cloudTerminal);
        } catch (Exception e) {
            MPALogging.log("Failed to complete the abort: " + e, e);
            // Only a local request claimed abortActive, so only a local request releases it.
            if (TerminalAccessedBy.LOCAL.equals(cloudTerminal.terminalAccessedBy())) {
                stateMachineManager.abortActive().set(false);
            }
            MAPIError error = MAPIError.TERMINAL_CONNECTION_LOST;
            terminalDelegate.onError(error);
            terminalDelegate.onError(new Error(error));
        }
    }

    /**
     * Same-connection abort without a terminal. With no terminal to inspect, both flag checks
     * always apply. The log entry carries only the OPI_NL protocol instead of terminal details.
     */
    private void doAbortOngoingConnection(TerminalDelegate paymentDelegate) {
        ElkLogger.instance().log(LogRequest.builder().terminal_action_type("abort on same connection")
                .protocol(ExternalTerminal.TerminalType.OPI_NL.toString()).terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());

        ElkLogger.instance().setAbortByMerchant(true);

        if(!stateMachineManager.paymentActive().get()) {
            MAPIError error = MAPIError.NOT_A_FLOW_HAPPENING;
            paymentDelegate.onError(error);
            paymentDelegate.onError(new Error(error));
            return;
        }
        if(!stateMachineManager.abortActive().compareAndSet(false, true)) {
            MAPIError error = MAPIError.SECONDARY_FLOW_ALREADY_HAPPENING;
            paymentDelegate.onError(error);
            paymentDelegate.onError(new Error(error));
            return;
        }

        try {
            // With a null terminal, executeAbortOnCurrentConnection always builds its
            // communication delegate from the recorded connection manager.
            executeAbortOnCurrentConnection(paymentDelegate, null);
        } catch (Exception e) {
            MPALogging.log("Failed to complete the abort: " + e, e);
            stateMachineManager.abortActive().set(false);
            MAPIError error = MAPIError.TERMINAL_CONNECTION_LOST;
            paymentDelegate.onError(error);
            paymentDelegate.onError(new Error(error));
        }
    }

    /**
     * Sends an abort over the connection of the flow that is currently running
     */
    private void executeAbortOnCurrentConnection(TerminalDelegate delegate, ExternalTerminal terminal) {
        // Uses the connection manager that the most recent flow stored, so the abort travels over
        // that flow's connection rather than a new one.
        OpiConnectionManager opiConnectionManager = stateMachineManager.ongoingConnectionInfo().getOpiConnectionManager();
        // Only setStateMachineManager is guarded against null. If the manager is null and the
        // terminal's own communication delegate is not used, the creation call below throws
        // NullPointerException. The calling doAbortOngoingConnection catches it and reports
        // TERMINAL_CONNECTION_LOST.
        if (opiConnectionManager != null) {
            opiConnectionManager.setStateMachineManager(stateMachineManager);
        }

        AtomicBoolean abortFlag = stateMachineManager.abortActive();
        // Errors during the abort clear abortActive, not paymentActive, and also the
        // ongoing-connection record.
        ErrorDelegate errorDelegate = new ErrorDelegateMulticaster(delegate, new CancelOngoingActionOnError(abortFlag));
        // The null check on terminal comes first because the one-argument abort passes null. In
        // that case the recorded connection is always used.
        OpiCommunicationDelegate communicationDelegate = terminal != null
                && TerminalAccessedBy.CLOUD.equals(terminal.terminalAccessedBy()) && terminal.communicationDelegate() != null
                ? terminal.communicationDelegate()
                : opiConnectionManager.createOpiCommunicationDelegate(errorDelegate, abortT2Timeout);

        // No language code is set for this abort, and terminal may be null.
        AbortStateMachine stateMachine = new AttendedAbortStateMachine.Builder()
                .initialiseAsAdministrationFlow(new OpiPaymentAdministrationDelegate<>(delegate, executorService))
                .opiCommunicationDelegate(communicationDelegate)
                .workstationId(id(""))
                .logger(stateMachineManager.createLogger())
                .terminal(terminal)
                .xmlMapper()
                .build();

        // This startStateMachine overload receives neither a connection manager nor a flag. The
        // administration delegate above is bound to the shared executorService.
        stateMachineManager.startStateMachine(stateMachine, executorService, delegate);
    }

    /**
     * Flexo flow. The shared paymentActive flag is bound to the error handler and passed on, but
     * it is never claimed here. A new communication delegate is always created, with no
     * cloud-terminal branch.
     */
    private void returnFlexo(ExternalTerminal terminal, TerminalDelegate delegate) {
        ElkLogger.instance().log(TerminalActionLogHelper.addTerminalInfo(terminal, LogRequest.builder().transaction_type("flexo"))
                .transaction_status(LogStatus.INITIATED).type(LogType.TRANSACTION).build());

        AtomicBoolean paymentActive = stateMachineManager.paymentActive();
        ErrorDelegate errorDelegate = new ErrorDelegateMulticaster(delegate, new CancelOngoingActionOnError(paymentActive));
        OpiConnectionManager cloudConnectionManager = connectionManager.getConnectionManager(errorDelegate, terminal, executorService, OpiDialect.OPI_NL);
        OpiCommunicationDelegate communicationDelegate = cloudConnectionManager.createOpiCommunicationDelegate(errorDelegate, defaultT2Timeout);

        stateMachineManager.ongoingConnectionInfo(new OngoingConnectionInformation(cloudConnectionManager));

        FlexoStateMachine flexoStateMachine = new FlexoStateMachine.Builder()
                .initialiseAsAdministrationFlow(new OpiPaymentAdministrationDelegate<>(delegate, executorService))
                .opiCommunicationDelegate(communicationDelegate)
                .workstationId(id(terminal.workstationId()))
                .logger(stateMachineManager.createLogger())
                .xmlMapper()
                .languageCode(terminal.languageCode())
                .terminal(terminal)
                .build();

        stateMachineManager.startStateMachine(executorService, flexoStateMachine, cloudConnectionManager, delegate, stateMachineManager.paymentActive());
    }

    /**
     * Public pre-authorisation flow. It uses the shared paymentActive flag without claiming it and
     * picks error and communication delegates as doVoid does. The caller's TokenDelegate goes
     * straight to the state machine instead of being wrapped in OpiPaymentDelegate.
     */
    public void doPreAuthorisation(ExternalTerminal terminal, eu.elnerex.mapi.core.api.request.PreAuthorisationRequest preAuthorisationRequest, eu.elnerex.mapi.core.api.response.delegate.TokenDelegate delegate) {
        ElkLogger.instance().log(TerminalActionLogHelper.addTerminalInfo(terminal, LogRequest.builder().transaction_type("pre authorisation"))
                .transaction_status(LogStatus.INITIATED).type(LogType.TRANSACTION).build());

        AtomicBoolean paymentFlag = stateMachineManager.paymentActive();
        ErrorDelegate errorDelegate = new ErrorDelegateMulticaster(delegate, new CancelOngoingActionOnError(paymentFlag));
        ErrorDelegate cloudErrorDelegate = TerminalAccessedBy.CLOUD.equals(terminal.terminalAccessedBy()) ? delegate : errorDelegate;
        OpiConnectionManager cloudConnectionManager = connectionManager.getConnectionManager(cloudErrorDelegate, terminal, executorService, OpiDialect.OPI_NL);
        OpiCommunicationDelegate communicationDelegate = TerminalAccessedBy.CLOUD.equals(terminal.terminalAccessedBy()) && terminal.communicationDelegate() != null
                ? terminal.communicationDelegate()
                : cloudConnectionManager.createOpiCommunicationDelegate(errorDelegate, defaultT2Timeout);

        stateMachineManager.ongoingConnectionInfo(new OngoingConnectionInformation(cloudConnectionManager));

        PreAuthorisationStateMachine stateMachine = new PreAuthorisationStateMachine.Builder()
                .initialiseAsTokenFlow(delegate)
                .opiCommunicationDelegate(communicationDelegate)
                .workstationId(id(terminal.workstationId()))
                .logger(stateMachineManager.createLogger())
                .xmlMapper()
                .preAuthorisationRequest(preAuthorisationRequest)
                .languageCode(terminal.languageCode())
                .terminal(terminal)
                .build();

        stateMachineManager.startStateMachine(executorService, stateMachine, cloudConnectionManager, delegate, stateMachineManager.paymentActive());
    }

    /**
     * Financial advice for an earlier pre-authorisation. It is built like doPreAuthorisation, but
     * with CardFinancialAdviceStateMachine and the advice request.
     */
    public void doFinancialAdvice(ExternalTerminal terminal, eu.elnerex.mapi.core.api.request.FinancialAdviceRequest financialAdviceRequest, eu.elnerex.mapi.core.api.response.delegate.TokenDelegate delegate) {
        ElkLogger.instance().log(TerminalActionLogHelper.addTerminalInfo(terminal, LogRequest.builder().transaction_type("financial advice"))
                .transaction_status(LogStatus.INITIATED).type(LogType.TRANSACTION).build());

        AtomicBoolean paymentFlag = stateMachineManager.paymentActive();
        ErrorDelegate errorDelegate = new ErrorDelegateMulticaster(delegate, new CancelOngoingActionOnError(paymentFlag));
        ErrorDelegate cloudErrorDelegate = TerminalAccessedBy.CLOUD.equals(terminal.terminalAccessedBy()) ? delegate : errorDelegate;
        OpiConnectionManager cloudConnectionManager = connectionManager.getConnectionManager(cloudErrorDelegate, terminal, executorService, OpiDialect.OPI_NL);
        OpiCommunicationDelegate communicationDelegate = TerminalAccessedBy.CLOUD.equals(terminal.terminalAccessedBy()) && terminal.communicationDelegate() != null
                ? terminal.communicationDelegate()
                : cloudConnectionManager.createOpiCommunicationDelegate(errorDelegate, defaultT2Timeout);

        stateMachineManager.ongoingConnectionInfo(new OngoingConnectionInformation(cloudConnectionManager));

        CardFinancialAdviceStateMachine stateMachine = new CardFinancialAdviceStateMachine.Builder()
                .initialiseAsTokenFlow(delegate)
                .opiCommunicationDelegate(communicationDelegate)
                .workstationId(id(terminal.workstationId()))
                .logger(stateMachineManager.createLogger())
                .xmlMapper()
                .financialAdviceRequest(financialAdviceRequest)
                .languageCode(terminal.languageCode())
                .terminal(terminal)
                .build();

        stateMachineManager.startStateMachine(executorService, stateMachine, cloudConnectionManager, delegate, stateMachineManager.paymentActive());
    }

    /**
     * Throws instead of reporting, so its callers turn the exception into delegate errors and
     * release the busy flag.
     */
    private void validatePaymentInput(Payment payment) throws ValidationException {
        // REQUEST ID ===
        // Must be an unsigned number of at most 9 digits.
        if (payment.requestId() != null && !payment.requestId().isEmpty()) {
            // Null or empty request IDs are skipped entirely. For example, 123456789 passes,
            // 1234567890 fails the length test, and 12a and -5 fail parsing. +5 passes because
            // parseUnsignedInt accepts a leading plus sign. Any failure becomes
            // PAYMENT_ID_INVALID.
            try {
                if (payment.requestId().length() > 9) {
                    // Throwing NumberFormatException lets the length failure share the catch
                    // below. A 9-character cap also keeps every accepted value below the unsigned
                    // int maximum of 4294967295.
                    throw new NumberFormatException();
                }

                // The parsed value is discarded; only whether parsing succeeds matters.
                Integer.parseUnsignedInt(payment.requestId());
            } catch (NumberFormatException numberFormatException) {
                throw new ValidationException(MAPIError.PAYMENT_ID_INVALID);
            }
        }

        String merchantReference = payment.merchantReference();

        // MERCHANT REFERENCE ===
        if (merchantReference != null) {
            // A null merchant reference is allowed, but an empty one or one longer than 100
            // characters is rejected. Exactly 100 characters passes.
            if (merchantReference.isEmpty() || merchantReference.length() > 100) {
                throw new ValidationException(MAPIError.MERCHANT_REFERENCE_INVALID);
            }
        }
    }

}
