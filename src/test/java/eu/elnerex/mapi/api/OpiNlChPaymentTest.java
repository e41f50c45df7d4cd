/*
 * Runs sales, refunds, reversals, pre-authorisations, status and closing jobs through
 * PaymentService and TerminalService against local NL and CH terminal servers. It checks that each
 * route answers and that results carry the STAN that TransactionStore recorded last. Free ports
 * are picked once per class and published as system properties before any server starts. Every
 * delegate appends what it hears to heard. Tests clear heard between jobs, then wait in await or
 * first for a matching success or any Error. Each test starts its own servers and both are stopped
 * after it, so every test begins with no server listening.
 */
package eu.elnerex.mapi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.request.PreAuthorisationRequest;
import eu.elnerex.mapi.core.api.request.TokenPurpose;
import eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.delegate.TokenDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.api.response.result.TokenResult;
import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.payment.PaymentResult;
import eu.elnerex.mapi.core.payment.preAuthorisation.Environment;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.TransactionStore;
import standin.ch.OpiChTerminalServer;
import standin.nl.OpiNlTerminalServer;

/** The NL and CH routes of the payment and terminal services against the terminal stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpiNlChPaymentTest {

    /**
     * A synchronized list, so an add from a callback and a read by the test are each locked.
     */
    private final List<Object> heard = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void ports() throws Exception {
        // Set once before any test runs, and kept for the whole class.
        for (String property : new String[]{"opinl.port", "opinl.ecrPort", "opich.port"}) {
            try (ServerSocket free = new ServerSocket(0)) {
                System.setProperty(property, String.valueOf(free.getLocalPort()));
            }
        }
    }

    @After
    public void stopStandIns() {
        // Both are stopped even after tests that started only one.
        OpiNlTerminalServer.stop();
        OpiChTerminalServer.stop();
    }

    @Test
    public void nlAndChSalesAreAnsweredAndRecorded() throws Exception {
        OpiNlTerminalServer.start();
        OpiChTerminalServer.start();
        for (ExternalTerminal terminal : List.of(terminal(ExternalTerminal.TerminalType.OPI_NL, OpiNlTerminalServer.port()),
                terminal(ExternalTerminal.TerminalType.OPI_CH, OpiChTerminalServer.port()))) {
            heard.clear();
            new PaymentService().payment(terminal, sale(12.5), paymentDelegate());
            // Waiting for either outcome lets a decline end the wait too; the get below then
            // throws if no PaymentResult came.
            await(() -> heard.stream().anyMatch(o -> o instanceof PaymentResult || o instanceof Error));
            PaymentResult result = (PaymentResult) heard.stream().filter(o -> o instanceof PaymentResult).findFirst().get();
            // The sale is recorded, so its STAN must equal, as text, the STAN of the latest stored
            // transaction.
            assertEquals(String.valueOf(TransactionStore.last().stan()), result.getPaymentSTAN());
            assertEquals(0, Money.EUR(12.5).value().compareTo(result.getAmount().value()));
            // The receipt arrives through printCustomerReceiptAndSignature, the only receipt
            // callback this delegate overrides.
            assertTrue(heard.toString(), heard.stream().anyMatch(o -> o instanceof PaymentReceipt));
        }
    }

    @Test
    public void declinedNlSaleAndPreAuthorisationReportErrors() throws Exception {
        OpiNlTerminalServer.start();
        // The assertions require the NL server to decline this 20000 EUR sale: an Error must come
        // and no PaymentResult.
        new PaymentService().payment(terminal(ExternalTerminal.TerminalType.OPI_NL, OpiNlTerminalServer.port()), sale(20000), paymentDelegate());
        await(() -> heard.stream().anyMatch(o -> o instanceof Error));
        assertTrue(heard.toString(), heard.stream().noneMatch(o -> o instanceof PaymentResult));
        heard.clear();
        new PaymentService().preAuthorisation(terminal(ExternalTerminal.TerminalType.OPI_NL, OpiNlTerminalServer.port()), preAuthorisation(20000), tokenDelegate());
        await(() -> !heard.isEmpty());
        // The failed pre-authorisation must be the first thing heard, an Error carrying
        // PRE_AUTHENTICATION_FAILED.
        assertEquals(heard.toString(), MAPIError.PRE_AUTHENTICATION_FAILED, ((Error) heard.get(0)).mapiError());
    }

    private static PreAuthorisationRequest preAuthorisation(double amount) {
        return PreAuthorisationRequest.builder().totalAmount(Money.EUR(amount))
                .environment(Environment.PARKING).tokenPurpose(TokenPurpose.TRACKING).build();
    }

    private TokenDelegate tokenDelegate() {
        return new TokenDelegate() {
            public void onTokenSuccess(TokenResult result) { heard.add(result); }
            public void onError(Error error) { heard.add(error); }
        };
    }

    @Test
    public void nlStatusAndUnreachableTerminal() throws Exception {
        OpiNlTerminalServer.start();
        new TerminalService().status(terminal(ExternalTerminal.TerminalType.OPI_NL, OpiNlTerminalServer.port()), terminalDelegate());
        await(() -> !heard.isEmpty());
        assertTrue(heard.toString(), heard.get(0) instanceof PaymentAdministrationResult);
        // After the stop nothing listens on that port, so the second status request must end in an
        // Error.
        OpiNlTerminalServer.stop();
        heard.clear();
        new TerminalService().status(terminal(ExternalTerminal.TerminalType.OPI_NL, OpiNlTerminalServer.port()), terminalDelegate());
        await(() -> !heard.isEmpty());
        assertTrue(heard.toString(), heard.get(0) instanceof Error);
    }

    @Test
    public void nlRefundReversalAbortPreAuthorisationAndClosing() throws Exception {
        OpiNlTerminalServer.start();
        ExternalTerminal nl = terminal(ExternalTerminal.TerminalType.OPI_NL, OpiNlTerminalServer.port());
        for (Payment.Type type : List.of(Payment.Type.REFUND, Payment.Type.VOID)) {
            heard.clear();
            // Refund and void both send transaction id 1 with an approval code. Each result must
            // carry the newest stored STAN and the 7.25 amount.
            Payment payment = Payment.builder().type(type).amount(Money.EUR(7.25)).transactionId("1").approvalCode("000001").build();
            new PaymentService().payment(nl, payment, paymentDelegate());
            PaymentResult result = (PaymentResult) first(PaymentResult.class);
            assertEquals(String.valueOf(TransactionStore.last().stan()), result.getPaymentSTAN());
            assertEquals(0, Money.EUR(7.25).value().compareTo(result.getAmount().value()));
        }
        heard.clear();
        new PaymentService().abortOnNewConnection(nl, terminalDelegate());
        assertTrue(heard.toString(), first(PaymentAdministrationResult.class) != null);
        heard.clear();
        new PaymentService().preAuthorisation(nl, preAuthorisation(30), tokenDelegate());
        // The token must echo the requested 30 EUR total and the TRACKING purpose set in
        // preAuthorisation.
        TokenResult token = (TokenResult) first(TokenResult.class);
        assertEquals(0, Money.EUR(30).value().compareTo(token.totalAmount().value()));
        assertEquals(TokenPurpose.TRACKING, token.trackingToken().tokenPurpose());
        heard.clear();
        new TerminalService().periodClosing(nl, terminalDelegate());
        assertTrue(heard.toString(), first(PaymentAdministrationResult.class) != null);
    }

    @Test
    public void chStatusReversalAndClosing() throws Exception {
        OpiChTerminalServer.start();
        ExternalTerminal ch = terminal(ExternalTerminal.TerminalType.OPI_CH, OpiChTerminalServer.port());
        new TerminalService().status(ch, terminalDelegate());
        assertTrue(heard.toString(), first(PaymentAdministrationResult.class) != null);
        heard.clear();
        new PaymentService().payment(ch, Payment.builder().type(Payment.Type.VOID).amount(Money.EUR(4.5)).transactionId("1").build(), paymentDelegate());
        PaymentResult result = (PaymentResult) first(PaymentResult.class);
        assertEquals(String.valueOf(TransactionStore.last().stan()), result.getPaymentSTAN());
        heard.clear();
        new TerminalService().periodClosing(ch, terminalDelegate());
        assertTrue(heard.toString(), first(PaymentAdministrationResult.class) != null);
    }

    private Object first(Class<?> success) {
        // Any Error ends the wait early. A missing success then throws an AssertionError listing
        // everything heard, as does a timeout.
        await(() -> heard.stream().anyMatch(o -> success.isInstance(o) || o instanceof Error));
        return heard.stream().filter(success::isInstance).findFirst().orElseThrow(() -> new AssertionError(heard.toString()));
    }

    static ExternalTerminal terminal(ExternalTerminal.TerminalType type, int port) {
        // NL and CH terminals alike take the opinl.ecrPort property as their compatibility port.
        return ExternalTerminal.builder().ipAddress("127.0.0.1").port(port)
                .compatibilityPort(Integer.getInteger("opinl.ecrPort")).terminalType(type).workstationId("POS1").build();
    }

    private static Payment sale(double amount) {
        return Payment.builder().type(Payment.Type.SALE).amount(Money.EUR(amount)).build();
    }

    private PaymentDelegate paymentDelegate() {
        return new PaymentDelegate() {
            public void onPaymentSuccess(PaymentResult result) { heard.add(result); }
            public void printCustomerReceiptAndSignature(PaymentReceipt receipt) { heard.add(receipt); }
            public void onError(Error error) { heard.add(error); }
        };
    }

    private TerminalDelegate terminalDelegate() {
        return new TerminalDelegate() {
            public void onPaymentAdministrationSuccess(PaymentAdministrationResult result) { heard.add(result); }
            public void onError(Error error) { heard.add(error); }
        };
    }

    static void await(BooleanSupplier condition) {
        // Gives up without failing after 10 s or on interrupt, leaving the caller's next
        // assertions to report it; OpiDeServiceTest's await asserts itself instead.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Idling runs callbacks posted to the main looper before the condition is checked
            // again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
