/*
 * Starts payment, account-verification, card-read and abort flows against a terminal, each on a
 * newly started named thread, so the caller returns at once and results arrive through the
 * delegate. Three static volatile flags, shared by every instance, record whether a payment, a
 * payment after card read or an abort is running. Most entry methods check these flags and reject
 * an overlapping flow with an error on the delegate, and the worker clears a flag when its state
 * machine call returns. Only initiatePayment and account verification store their machine, and
 * cancelOngoingPayment later stops that stored machine.
 */
package eu.elnerex.mapi.opi.de.payment;

import static eu.elnerex.mapi.core.MAPIError.AMOUNT_REQUIRED;
import static eu.elnerex.mapi.core.MAPIError.FLOW_ALREADY_HAPPENING;
import static eu.elnerex.mapi.core.MAPIError.NOT_A_FLOW_HAPPENING;
import static eu.elnerex.mapi.core.MAPIError.SECONDARY_FLOW_ALREADY_HAPPENING;
import static eu.elnerex.mapi.core.payment.SocketMode.SINGLE;
import static eu.elnerex.mapi.core.terminal.TerminalAccessedBy.LOCAL;
import static hidden.org.apache.commons.lang3.StringUtils.join;
import static hidden.org.apache.commons.lang3.StringUtils.split;

import eu.elnerex.mapi.core.api.request.CardReadRequest;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.CardCircuit;
import eu.elnerex.mapi.core.payment.CardReadDelegate;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.terminal.TerminalAccessedBy;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.PaymentAdministrationDelegate;
import eu.elnerex.mapi.opi.api.payment.OpiPaymentApi;
import eu.elnerex.mapi.opi.api.payment.request.Payment;
import eu.elnerex.mapi.opi.core.BaseService;
import eu.elnerex.mapi.opi.core.OpiServiceFactory;
import eu.elnerex.mapi.opi.core.OpiServiceFactoryImpl;
import eu.elnerex.mapi.opi.core.terminal.client.SocketFactory;
import eu.elnerex.mapi.opi.core.terminal.client.TerminalClientFactory;
import eu.elnerex.mapi.opi.de.payment.machine.AbortStateMachine;
import eu.elnerex.mapi.opi.de.payment.machine.PaymentStateMachine;

import hidden.net.jcip.annotations.NotThreadSafe;

import logging.TerminalActionLogHelper;

@NotThreadSafe
public class PaymentService extends BaseService implements OpiPaymentApi {

    private static PaymentService instance;
    /**
     * Set by abort before its thread starts, and cleared when an abort thread or a card-read
     * thread finishes; volatile so worker threads see the caller's write.
     */
    private static volatile boolean abortActive;
    /**
     * Set by paymentAfterCardRead and cleared when that flow or any abort thread ends; the payment
     * entry points test paymentActive only, while paymentAfterCardRead tests both.
     */
    private static volatile boolean paymentAfterCardActive;
    /**
     * Set by accountVerification, the five-argument payment and initiatePayment before their
     * thread starts, and cleared by those workers or by cancelOngoingPayment; the administration
     * abort needs it true for every terminal, the other abort only for LOCAL ones.
     */
    private static volatile boolean paymentActive;
    /**
     * Source of the terminal client every state machine here is built with, always requested
     * through forTerminalCached with the inherited socketFactory.
     */
    private final OpiServiceFactory opiServiceFactory;
    /**
     * Written on worker threads by initiatePayment and startAccountVerification only;
     * cancelOngoingPayment reads it, so machines from the other payment paths cannot be stopped
     * through it.
     */
    private PaymentStateMachine paymentStateMachine;

    public PaymentService() {
        super(XmlSerializer.instance());
        this.opiServiceFactory = new OpiServiceFactoryImpl();
    }

    public PaymentService(SocketFactory socketFactory, TerminalClientFactory clientFactory) {
        super(XmlSerializer.instance(), socketFactory, clientFactory);
        opiServiceFactory = new OpiServiceFactoryImpl(clientFactory);
    }

    private static void resetAbortActive() {
        abortActive = false;
    }

    private static void resetPaymentAfterCardActive() {
        paymentAfterCardActive = false;
    }

    private static void resetPaymentActive() {
        paymentActive = false;
    }

    /**
     * Builds the shared instance with the default constructor on the first call and returns that
     * same object afterwards.
     */
    public static PaymentService instance() {
        if (instance == null) {
            instance = new PaymentService();
        }
        return instance;
    }

    /**
     * A LOCAL terminal with a payment already running gets FLOW_ALREADY_HAPPENING; any other case
     * sets paymentActive and runs startAccountVerification on a new thread, with no amount check.
     */
    @Override
    public void accountVerification(ExternalTerminal terminal, eu.elnerex.mapi.core.payment.Payment payment, eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate delegate) {
        ElkLogger logger = ElkLogger.instance();
        // transaction_type is the payment type's text with underscores replaced by spaces; commons
        // split drops empty tokens, so a type printing as A__B logs as A B.
        TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(terminal, LogRequest
                .builder()
                .transaction_type(join(split(payment.type().toString(), '_'), ' ')))
                .transaction_status(LogStatus.INITIATED), LogType.TRANSACTION, logger);

        // Terminals not accessed LOCAL skip the busy check and always start a new flow, even
        // alongside one already running.
        if (LOCAL.equals(terminal.terminalAccessedBy()) && paymentActive) {
            primaryFlowAlreadyHappening(delegate);
        } else {
            // Set on the caller's thread before start(), so a second LOCAL call made before the
            // worker runs is already rejected.
            paymentActive = true;
            Thread thread = new Thread(() -> startAccountVerification(terminal, payment, delegate));
            thread.setName("[Thread: Account Verification]");
            thread.start();
        }
    }

    /**
     * Uses no card circuit and SocketMode.SINGLE; this and the next two overloads only fill
     * defaults for the five-argument payment.
     */
    @Override
    public void payment(ExternalTerminal terminal, eu.elnerex.mapi.core.payment.Payment payment, PaymentDelegate delegate) {
        payment(terminal, payment, null, delegate, SINGLE);
    }

    @Override
    public void payment(ExternalTerminal terminal, eu.elnerex.mapi.core.payment.Payment payment, PaymentDelegate delegate, SocketMode mode) {
        payment(terminal, payment, null, delegate, mode);
    }

    @Override
    public void payment(ExternalTerminal terminal, eu.elnerex.mapi.core.payment.Payment payment, CardCircuit cardCircuit, PaymentDelegate delegate) {
        payment(terminal, payment, cardCircuit, delegate, SINGLE);
    }

    /**
     * Checks run in order: a LOCAL terminal with a payment running gets FLOW_ALREADY_HAPPENING,
     * then a true result from checkAmountNotNullAndPositive() gets AMOUNT_REQUIRED, and only
     * otherwise does a payment thread start; neither rejection changes paymentActive.
     */
    @Override
    public void payment(ExternalTerminal terminal, eu.elnerex.mapi.core.payment.Payment payment, CardCircuit cardCircuit, PaymentDelegate delegate, SocketMode socketMode) {
        ElkLogger logger = ElkLogger.instance();
        TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(terminal, LogRequest
                .builder()
                .transaction_type(join(split(payment.type().toString(), '_'), ' ')))
                .transaction_status(LogStatus.INITIATED), LogType.TRANSACTION, logger);

        if (LOCAL.equals(terminal.terminalAccessedBy()) && paymentActive) {
            primaryFlowAlreadyHappening(delegate);
        } else if (payment.checkAmountNotNullAndPositive()) {
            delegate.onError(new Error(AMOUNT_REQUIRED));
        } else {
            paymentActive = true;
            // This machine stays local to the thread and is never stored in paymentStateMachine,
            // so cancelOngoingPayment does not stop it.
            Thread thread = new Thread(() -> {
                new PaymentStateMachine(
                        serializer,
                        opiServiceFactory.forTerminalCached(terminal, socketFactory), terminal)
                        .startPayment(payment, cardCircuit, delegate, socketMode);
                // Reached only when startPayment returns normally; an exception escaping it ends
                // the thread with paymentActive still true.
                resetPaymentActive();
            });
            thread.setName("[Thread: Payment]");
            thread.start();
        }
    }

    /**
     * Takes card circuit and socket mode from the payment itself and goes through initiatePayment,
     * which exempts SALE from the amount check and stores the machine for cancelOngoingPayment.
     */
    @Override
    public void payment(ExternalTerminal terminal, eu.elnerex.mapi.core.payment.Payment payment, eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate delegate) {
        initiatePayment(terminal, payment, payment.cardCircuit(), delegate, payment.socketMode());
    }

    /**
     * Runs the payment through directlyStartPayment instead of startPayment and tracks it with
     * paymentAfterCardActive rather than paymentActive.
     */
    public void paymentAfterCardRead(ExternalTerminal terminal, eu.elnerex.mapi.core.payment.Payment payment, eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate delegate) {
        ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal, LogRequest
                .builder()
                .transaction_type(join(split(payment.type().toString(), '_'), ' ')))
                .transaction_status(LogStatus.INITIATED).type(LogType.TRANSACTION).build());

        // The busy check applies only when the terminal has no communication delegate, and then
        // rejects if either a payment after card read or an ordinary payment is running.
        if (terminal.communicationDelegate() == null && (paymentAfterCardActive || paymentActive)) {
            primaryFlowAlreadyHappening(delegate);
        } else {
            paymentAfterCardActive = true;

            PaymentStateMachine stateMachine = new PaymentStateMachine(
                    serializer,
                    opiServiceFactory.forTerminalCached(terminal, socketFactory), terminal);

            Thread thread = new Thread(() -> {
                stateMachine.directlyStartPayment(payment, delegate);
                resetPaymentAfterCardActive();
            });
            thread.setName("[Thread: Payment After CardRead]");
            thread.start();
        }
    }

    /**
     * Differs from the five-argument payment in two ways: SALE payments skip the amount check, and
     * the new machine is kept in paymentStateMachine so cancelOngoingPayment can stop it.
     */
    public void initiatePayment(ExternalTerminal terminal, eu.elnerex.mapi.core.payment.Payment payment, CardCircuit cardCircuit,
                                eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate delegate, SocketMode mode) {
        ElkLogger logger = ElkLogger.instance();
        TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(terminal, LogRequest
                                                     .builder()
                                                     .transaction_type(join(split(payment.type().toString(), '_'), ' ')))
                                         .transaction_status(LogStatus.INITIATED), LogType.TRANSACTION, logger);

        if (terminal.terminalAccessedBy() == TerminalAccessedBy.LOCAL && paymentActive) {
            primaryFlowAlreadyHappening(delegate);
        } else if (!eu.elnerex.mapi.core.payment.Payment.Type.SALE.equals(payment.type()) && payment.checkAmountNotNullAndPositive()) {
            delegate.onError(new Error(AMOUNT_REQUIRED));
        } else {
            paymentActive = true;
            Thread thread = new Thread(() -> {
                // Assigned on the worker thread, so right after initiatePayment returns the field
                // may still hold the previous machine or null.
                paymentStateMachine = new PaymentStateMachine(serializer,
                        opiServiceFactory.forTerminalCached(terminal, socketFactory), terminal);
                paymentStateMachine
                        .startPayment(payment, cardCircuit, delegate, mode);
                resetPaymentActive();
            });
            thread.setName("[Thread: Payment]");
            thread.start();
        }
    }

    /**
     * Runs a card read with no busy check and no flag set at start; when readCard returns, the
     * worker clears abortActive.
     */
    public void cardRead(ExternalTerminal terminal, CardReadDelegate cardReadDelegate, CardReadRequest cardReadRequest) {
        ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal, LogRequest
                .builder()
                .terminal_action_type("card read"))
                .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());

        CardReadStateMachine cardReadStateMachine = new CardReadStateMachine(
                serializer,
                opiServiceFactory.forTerminalCached(terminal, socketFactory), terminal, cardReadRequest);

        Thread thread = new Thread(() -> {
            cardReadStateMachine.readCard(cardReadDelegate);
            resetAbortActive();
        });
        thread.setName("[Thread: Card Read]");
        thread.start();
    }

    /**
     * After setting the merchant-abort marker on the logger, requires a running payment (else
     * NOT_A_FLOW_HAPPENING) and no running abort (else SECONDARY_FLOW_ALREADY_HAPPENING), whatever
     * the access mode; only paymentActive counts, so a lone payment after card read gets
     * NOT_A_FLOW_HAPPENING.
     */
    @Override
    public void abort(ExternalTerminal terminal, PaymentAdministrationDelegate delegate) {
        ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal, LogRequest
                .builder()
                .terminal_action_type("abort on same connection"))
                .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());

        ElkLogger.instance().setAbortByMerchant(true);
        if (!paymentActive) {
            notAFlowHappening(delegate);
        } else if (abortActive) {
            secondaryFlowAlreadyHappening(delegate);
        } else {
            abortActive = true;
            AbortStateMachine abortStateMachine = new AbortStateMachine(serializer, opiServiceFactory.forTerminalCached(terminal, socketFactory), terminal);
            Thread thread = new Thread(() -> {
                abortStateMachine.abort(delegate);
                // The abort worker clears abortActive and paymentAfterCardActive but leaves
                // paymentActive to the payment's own thread or cancelOngoingPayment.
                resetAbortActive();
                resetPaymentAfterCardActive();
            });
            thread.setName("[Thread: Abort]");
            thread.start();
        }
    }

    /**
     * Same flow as the other abort, except both checks apply only to LOCAL terminals; any other
     * terminal always starts an abort thread.
     */
    @Override
    public void abort(ExternalTerminal terminal, TerminalDelegate delegate) {
        ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal, LogRequest
                .builder()
                .terminal_action_type("abort on same connection"))
                .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());

        ElkLogger.instance().setAbortByMerchant(true);
        if (LOCAL.equals(terminal.terminalAccessedBy()) && !paymentActive) {
            notAFlowHappening(delegate);
        } else if (LOCAL.equals(terminal.terminalAccessedBy()) && abortActive) {
            secondaryFlowAlreadyHappening(delegate);
        } else {
            abortActive = true;
            AbortStateMachine abortStateMachine = new AbortStateMachine(serializer, opiServiceFactory.forTerminalCached(terminal, socketFactory), terminal);
            Thread thread = new Thread(() -> {
                abortStateMachine.abort(delegate);
                resetAbortActive();
                resetPaymentAfterCardActive();
            });
            thread.setName("[Thread: Abort]");
            thread.start();
        }
    }

    /**
     * Both abortOnNewConnection overloads run abort with the same arguments, so they share its
     * checks and flags.
     */
    @Override
    public void abortOnNewConnection(ExternalTerminal terminal, eu.elnerex.mapi.opi.api.administration.response.PaymentAdministrationDelegate delegate) {
        this.abort(terminal, delegate);
    }

    @Override
    public void abortOnNewConnection(ExternalTerminal terminal, TerminalDelegate delegate) {
        this.abort(terminal, delegate);
    }

    @Override
    public void payment(ExternalTerminal terminal, Payment payment, eu.elnerex.mapi.opi.api.payment.response.PaymentDelegate delegate) {
        initiatePayment(terminal, payment, payment.cardCircuit(), delegate, payment.socketMode());
    }

    /**
     * Does nothing unless a payment is flagged and a machine was stored; it then calls stopPayment
     * and clears paymentActive on the calling thread, without waiting for the worker.
     */
    public void cancelOngoingPayment() {
        if (paymentActive && paymentStateMachine != null) {
            paymentStateMachine.stopPayment();
            paymentActive = false;
        }
    }

    /**
     * Each error helper calls onError twice, first with the bare error code and then wrapped in
     * Error, so both of the delegate's onError overloads receive it.
     */
    private void notAFlowHappening(eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate delegate) {
        delegate.onError(NOT_A_FLOW_HAPPENING);
        delegate.onError(new Error(NOT_A_FLOW_HAPPENING));
    }

    private void secondaryFlowAlreadyHappening(TerminalDelegate delegate) {
        delegate.onError(SECONDARY_FLOW_ALREADY_HAPPENING);
        delegate.onError(new Error(SECONDARY_FLOW_ALREADY_HAPPENING));
    }

    /**
     * Runs on the account-verification thread; stores the machine so cancelOngoingPayment can
     * reach it, uses the two-argument startPayment and clears paymentActive once that returns.
     */
    private void startAccountVerification(ExternalTerminal terminal, eu.elnerex.mapi.core.payment.Payment payment, eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate delegate) {
        this.paymentStateMachine = new PaymentStateMachine(
                serializer,
                opiServiceFactory.forTerminalCached(terminal, socketFactory),
                terminal
        );
        paymentStateMachine.startPayment(payment, delegate);
        paymentActive = false;
    }

    private void notAFlowHappening(TerminalDelegate delegate) {
        delegate.onError(NOT_A_FLOW_HAPPENING);
        delegate.onError(new Error(NOT_A_FLOW_HAPPENING));
    }

    private void primaryFlowAlreadyHappening(eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate delegate) {
        delegate.onError(FLOW_ALREADY_HAPPENING);
        delegate.onError(new Error(FLOW_ALREADY_HAPPENING));
    }

}
