/*
 * Drives the transaction API from GarnoMexFactory.getTransactionApi end to end against
 * OpiDeEngineServer, which is started once for the class and stopped after it. Every callback
 * pushes its argument onto the shared outcomes queue. awaitOutcome advances Robolectric's main
 * looper in steps and polls that queue, so each test calls one API method and then takes exactly
 * one outcome to assert on. pay returns the payment STAN, which the refund, reversal and recovery
 * tests reuse as their reference to an earlier payment.
 */
package com.calderex.phoneposapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.calderex.phoneposapi.transactionapi.TransactionApi;
import com.calderex.phoneposapi.transactionapi.callback.EmvDiagnosisCallback;
import com.calderex.phoneposapi.transactionapi.callback.PeriodClosingCallback;
import com.calderex.phoneposapi.transactionapi.callback.TransactionCallback;
import com.calderex.phoneposapi.transactionapi.callback.TransactionRecoveryCallback;
import com.calderex.phoneposapi.transactionapi.data.Money;
import com.calderex.phoneposapi.transactionapi.data.PeriodClosingResult;
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;
import com.calderex.phoneposapi.transactionapi.factory.TransactionDataFactory;

import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.requests.ResultState;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Currency;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.TransactionStore;
import standin.engine.OpiDeEngineServer;

/** Payments, recovery, language, period closing and EMV diagnosis through GarnoMexFactory.getTransactionApi, the OPI-DE library and the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GarnoMexFactoryTest {

    /**
     * Currency of every payment made through pay; the refund in paymentsAndRefund builds its Money
     * with HUF instead.
     */
    private static final Currency EUR = Currency.getInstance("EUR");

    /**
     * Holds Object because transaction responses, error responses, period-closing results, Error
     * values and EMV strings all land here; readers check the class. JUnit builds a new instance
     * per test, so no outcome carries over between tests.
     */
    private final BlockingQueue<Object> outcomes = new LinkedBlockingQueue<>();
    private Context context;
    private TransactionApi api;

    /**
     * All three outcomes enqueue their response unchanged; transact accepts only the exact class
     * TransactionResponse, so a failed or unknown result fails the assertion there.
     */
    private final TransactionCallback transactionCallback = new TransactionCallback() {
        public void onTransactionSuccess(TransactionResponse response) { outcomes.add(response); }
        public void onTransactionFailed(TransactionApiErrorResponse response) { outcomes.add(response); }
        public void onTransactionResultUnknown(TransactionApiErrorResponse response) { outcomes.add(response); }
    };

    /**
     * Static and class-scoped, so every test in this class talks to the same server instance.
     */
    @BeforeClass
    public static void startEngine() throws Exception {
        OpiDeEngineServer.start();
    }

    @AfterClass
    public static void stopEngine() {
        OpiDeEngineServer.stop();
    }

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // A fresh API object per test, bound to the application context.
        api = GarnoMexFactory.getTransactionApi("test", context);
    }

    /** Runs the delayed start (and screen launch) on the main looper, then waits for the callback. */
    private Object awaitOutcome() throws InterruptedException {
        // Up to 100 rounds of 200 ms virtual looper time plus a 100 ms real poll, roughly 20 s
        // virtual and 10 s real, before failing with "no callback"; idling first lets tasks posted
        // with a delay on the main looper run.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Object outcome = outcomes.poll(100, TimeUnit.MILLISECONDS);
            if (outcome != null) {
                return outcome;
            }
        }
        throw new AssertionError("no callback");
    }

    private TransactionResponse transact(TransactionRequest request) throws InterruptedException {
        api.startTransaction(request, transactionCallback, context);
        Object outcome = awaitOutcome();
        // The outcome's JSON is the failure message, so a failed error response shows its fields.
        assertEquals(new Gson().toJson(outcome), TransactionResponse.class, outcome.getClass());
        return (TransactionResponse) outcome;
    }

    private String pay(String amount) throws InterruptedException {
        TransactionResponse response = transact(TransactionDataFactory.getPaymentData(new Money(new BigDecimal(amount), EUR)));
        // compareTo rather than equals ignores scale: 12.5 and 12.50 compare as 0 but are not
        // equal under BigDecimal.equals.
        assertEquals(0, new BigDecimal(amount).compareTo(response.getTransactionResult().getAmount().value()));
        // The STAN is the handle later operations use to refer to this payment.
        return response.getTransactionResult().getPaymentSTAN();
    }

    @Test
    public void paymentsAndRefund() throws Exception {
        String first = pay("12.50");
        String second = pay("3.00");
        // Two payments in a row must get distinct STANs.
        assertNotEquals(first, second);

        // Refunds the second payment by its STAN; only that a TransactionResponse comes back is
        // asserted.
        transact(TransactionDataFactory.getRefundData(new Money(new BigDecimal("3.00"), Currency.getInstance("HUF")), second));
    }

    @Test
    public void reversal() throws Exception {
        // Reverses a payment made just before, identified by its STAN.
        transact(TransactionDataFactory.getReversalData(pay("4.00")));
    }

    @Test
    public void recoveryOfTheLastPayment() throws Exception {
        String stan = pay("7.00");
        // Store size before the recovery, compared afterwards.
        int recorded = TransactionStore.all().size();
        // getLastTransactionRequest builds the recovery request for the most recent payment, which
        // is the one pay just made.
        api.startTransactionRecovery(api.provideAdministrationApi().getLastTransactionRequest(), new TransactionRecoveryCallback() {
            public void onLastTransactionSucceeded(TransactionResponse response) { outcomes.add(response); }
            public void onLastTransactionFailed(TransactionApiErrorResponse response) { outcomes.add(response); }
            public void onRecoveryResultUnknown(TransactionApiErrorResponse response) { outcomes.add(response); }
        }, context);
        Object recovered = awaitOutcome();
        assertEquals(new Gson().toJson(recovered), TransactionResponse.class, recovered.getClass());
        // Recovery must report the same STAN as the payment it recovers.
        assertEquals(stan, ((TransactionResponse) recovered).getTransactionResult().getPaymentSTAN());
        // the recovery's ticket reprint records no new sale
        assertEquals(recorded, TransactionStore.all().size());
    }

    @Test
    public void periodClosing() throws Exception {
        api.provideAdministrationApi().closePeriod(new PeriodClosingCallback() {
            public void onPeriodClosedSuccessfully(PeriodClosingResult result) { outcomes.add(result); }
            public void onPeriodClosedError(Error error) { outcomes.add(error); }
        }, context);
        // If the error callback fired instead, this cast throws ClassCastException and the test
        // fails.
        PeriodClosingResult result = (PeriodClosingResult) awaitOutcome();
        assertEquals(ResultState.SUCCESS, result.getState());
        assertNotNull(result.getMerchantReceipt());
    }

    @Test
    public void emvDiagnosis() throws Exception {
        api.provideAdministrationApi().startEmvDiagnosis(new EmvDiagnosisCallback() {
            public void onEmvDiagnosisSuccess() { outcomes.add("success"); }
            public void onEmvDiagnosisFailure() { outcomes.add("failure"); }
        }, context);
        // The EMV callbacks carry no data, so string markers stand for the two outcomes.
        assertEquals("success", awaitOutcome());
    }
}
