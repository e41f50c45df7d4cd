/*
 * Drives OPI-DE payments and administration jobs through the public services against a local
 * engine server. The server is started once per class on a free port and shared by every test.
 * Each test builds a terminal aimed at that port and starts a job with a delegate. await then
 * idles the main looper until the delegate sets an outcome, so callbacks posted to the main thread
 * get to run. Test order is not fixed, so a test that reads the last payment makes that payment
 * itself just before. printed gathers merchant receipt lines from administration jobs; the test
 * that reads it clears it first.
 */
package eu.elnerex.mapi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.request.TerminalOperationType;
import eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.payment.PaymentResult;
import eu.elnerex.mapi.core.requests.ResultState;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.terminal.TerminalAccessedBy;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.TransactionStore;
import standin.engine.OpiDeEngineServer;

/**
 * The OPI-DE jobs end to end against the engine stand-in: api.OpiDEService where it offers the job,
 * else api.PaymentService / api.TerminalService, which route OPI_DE terminals to the OPI-DE services.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpiDeServiceTest {

    private static int port;
    private static final List<String> printed = new ArrayList<>();

    @BeforeClass
    public static void startEngine() throws IOException {
        // Binding port 0 lets the OS pick a free port; the socket is closed so the engine can bind
        // that number.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        OpiDeEngineServer.start(port);
    }

    @AfterClass
    public static void stopEngine() {
        OpiDeEngineServer.stop();
    }

    /**
     * Every terminal here is local as workstation POS-7; only the port and who accesses it vary.
     */
    private static ExternalTerminal terminal(int terminalPort, TerminalAccessedBy accessedBy) {
        return ExternalTerminal.builder().ipAddress("127.0.0.1").port(terminalPort)
                .terminalType(ExternalTerminal.TerminalType.OPI_DE).workstationId("POS-7")
                .terminalAccessedBy(accessedBy).build();
    }

    /** Runs the main looper until the flow reported something, at most 10 s. */
    private static <T> T await(AtomicReference<T> outcome) throws InterruptedException {
        // 500 rounds of idling plus a 20 ms sleep bound the wait at about 10 s; the loop ends as
        // soon as an outcome is set.
        for (int i = 0; i < 500 && outcome.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no callback", outcome.get());
        return outcome.get();
    }

    private static Object pay(Payment.Type type, String requestId, String transactionId, double amount)
            throws InterruptedException {
        // Holds a PaymentResult or an Error, whichever callback fires; callers cast to what they
        // expect.
        AtomicReference<Object> outcome = new AtomicReference<>();
        List<PaymentReceipt> receipts = new ArrayList<>();
        new PaymentService().payment(terminal(port, TerminalAccessedBy.LOCAL),
                Payment.builder().type(type).requestId(requestId).transactionId(transactionId).amount(Money.EUR(amount)).build(),
                new PaymentDelegate() {
                    @Override
                    public void onPaymentSuccess(PaymentResult result) {
                        // Success must follow exactly one printed merchant receipt.
                        assertTrue(receipts.size() == 1);
                        outcome.set(result);
                    }

                    @Override
                    public void printMerchantReceiptAndSignature(PaymentReceipt receipt) {
                        receipts.add(receipt);
                    }

                    @Override
                    public void onError(Error error) {
                        outcome.set(error);
                    }
                });
        return await(outcome);
    }

    private static PaymentAdministrationResult administer(Consumer<TerminalDelegate> job) throws InterruptedException {
        AtomicReference<Object> outcome = new AtomicReference<>();
        job.accept(new TerminalDelegate() {
            @Override
            public void onPaymentAdministrationSuccess(PaymentAdministrationResult result) {
                outcome.set(result);
            }

            @Override
            public void printMerchantReceiptAndSignature(PaymentReceipt receipt) {
                printed.addAll(receipt.plainTextLines());
            }

            @Override
            public void onError(Error error) {
                outcome.set(error);
            }
        });
        Object result = await(outcome);
        // The result's text is the failure message, so an Error shows what came back.
        assertTrue(String.valueOf(result), result instanceof PaymentAdministrationResult);
        assertEquals(ResultState.SUCCESS, ((PaymentAdministrationResult) result).state());
        return (PaymentAdministrationResult) result;
    }

    @Test
    public void paymentRefundAndReversalReachSuccessWithTheirAmounts() throws InterruptedException {
        PaymentResult sale = (PaymentResult) pay(Payment.Type.SALE, "sale-1", null, 12.5);
        PaymentResult refund = (PaymentResult) pay(Payment.Type.REFUND, "refund-1", null, 13.5);
        // a reversal takes the amount of the transaction whose STAN it names
        PaymentResult reversal = (PaymentResult) pay(Payment.Type.VOID, "void-1", sale.getPaymentSTAN(), 1);
        for (PaymentResult result : List.of(sale, refund, reversal)) {
            assertEquals(ResultState.SUCCESS, result.state());
        }
        assertEquals("void-1", reversal.getRequestId());
        // The reversal was sent with 1 yet reports 12.5, the sale's amount; compareTo treats 12.5
        // and 12.50 as equal where equals would not.
        assertEquals(0, new BigDecimal("12.5").compareTo(reversal.getAmount().value()));
        assertEquals(0, new BigDecimal("13.5").compareTo(refund.getAmount().value()));

        // a reversal of a STAN the terminal does not hold fails
        Error unknown = (Error) pay(Payment.Type.VOID, "void-2", "999999", 1);
        assertEquals(MAPIError.PAYMENT_ERROR, unknown.mapiError());
        assertEquals(ResultState.FAILURE, unknown.result().state());
    }

    @Test
    public void repeatLastMessageReturnsTheLastPayment() throws InterruptedException {
        // Made right before the repeat so the last message is this sale, whatever ran earlier.
        pay(Payment.Type.SALE, "sale-to-repeat", null, 3);
        PaymentAdministrationResult repeated = administer(delegate ->
                new TerminalService().repeatLastMessage(terminal(port, TerminalAccessedBy.LOCAL), delegate));
        assertEquals("sale-to-repeat", ((PaymentResult) repeated.result()).requestId());
    }

    /** The terminal declines a sale of no or negative money and records nothing. */
    @Test
    public void aSaleOfZeroOrNegativeAmountIsDeclined() throws InterruptedException {
        // Counted before and after: declined sales must leave the store's size unchanged.
        int recorded = TransactionStore.all().size();
        for (double amount : new double[] {0, -3}) {
            // The request ids read sale-0.0 and sale--3.0, from the double's text.
            Error declined = (Error) pay(Payment.Type.SALE, "sale-" + amount, null, amount);
            assertEquals(ResultState.FAILURE, declined.result().state());
        }
        assertEquals(recorded, TransactionStore.all().size());
    }

    /** A ticket reprint asked as a service request prints the last payment's ticket again. */
    @Test
    public void ticketReprintPrintsTheLastTicket() throws InterruptedException {
        PaymentResult sale = (PaymentResult) pay(Payment.Type.SALE, "sale-to-reprint", null, 4.2);
        // Cleared after the sale so only the reprint's lines are compared.
        printed.clear();
        administer(delegate -> new OpiDEService().terminalOperation(terminal(port, TerminalAccessedBy.LOCAL), delegate,
                TerminalOperationType.TICKET_REPRINT));
        // The reprint shows the amount to two decimals, 4.2 as 4.20 EUR, and the sale's own STAN.
        assertEquals(List.of("PAYMENT", "4.20 EUR", "STAN " + sale.getPaymentSTAN()), printed);
    }

    @Test
    public void administrationJobsReachSuccess() throws InterruptedException {
        ExternalTerminal terminal = terminal(port, TerminalAccessedBy.LOCAL);
        OpiDEService opiDe = new OpiDEService();
        // administer fails the test unless each job reports a SUCCESS administration result.
        administer(delegate -> opiDe.reconciliationWithClosure(terminal, delegate));
        administer(delegate -> opiDe.terminalOperation(terminal, delegate, TerminalOperationType.EMV_DIAGNOSIS));
        administer(delegate -> new TerminalService().status(terminal, delegate));
        administer(delegate -> new TerminalService().login(terminal, delegate));
        // an abort from outside (not LOCAL) needs no payment of this app running
        administer(delegate -> new PaymentService().abort(terminal(port, TerminalAccessedBy.CLOUD), delegate));
    }

    @Test
    public void unreachableTerminalReachesErrorCallback() throws IOException, InterruptedException {
        int closedPort;
        // The port is bound and released at once, so nothing listens on it and the connection
        // attempt fails.
        try (ServerSocket free = new ServerSocket(0)) {
            closedPort = free.getLocalPort();
        }
        AtomicReference<Error> outcome = new AtomicReference<>();
        new OpiDEService().startup(terminal(closedPort, TerminalAccessedBy.LOCAL), new TerminalDelegate() {
            @Override
            public void onError(Error error) {
                outcome.set(error);
            }
        });
        // await asserts that a callback came, so a hang fails as no callback after about 10 s.
        assertEquals(MAPIError.FAILED_TO_CONNECT_TO_TERMINAL, await(outcome).mapiError());
    }
}
