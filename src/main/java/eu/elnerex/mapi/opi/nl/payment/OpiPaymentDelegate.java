/*
 * Adapts the OPI-side Delegate callbacks onto the core PaymentDelegate. Each public method only
 * queues a lambda on the shared AndroidMainLoopScheduler. The matching private do* method then
 * forwards the same arguments to paymentDelegate, so calls reach paymentDelegate in scheduler
 * order rather than on the caller's thread. Cashier input and delivery of goods both carry a
 * callback that the other side must answer, and these two are hopped a second time onto
 * executorService, so paymentDelegate receives them on an executor thread instead of the
 * scheduler's. onResult is the one method that translates: it maps the OPI Result state to a
 * success or failure PaymentResult.
 */
package eu.elnerex.mapi.opi.nl.payment;

import eu.elnerex.mapi.core.Callback;
import eu.elnerex.mapi.core.DeliveryBoxCallback;
import eu.elnerex.mapi.core.InputCallback;
import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;
import eu.elnerex.mapi.core.payment.CashierInput;
import eu.elnerex.mapi.core.payment.DisplayTextRequest;
import eu.elnerex.mapi.core.payment.EReceiptRequest;
import eu.elnerex.mapi.core.payment.MainTextRequest;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.payment.PaymentResult;
import eu.elnerex.mapi.core.payment.TextLine;
import eu.elnerex.mapi.opi.nl.domain.Delegate;
import eu.elnerex.mapi.opi.nl.domain.Result;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class OpiPaymentDelegate implements Delegate {

    /**
     * Receiver of every forwarded call; it is set once in the constructor and never replaced.
     */
    private final PaymentDelegate paymentDelegate;
    /**
     * Used only for the second hop of cashier input and delivery callbacks; this class never shuts
     * it down, so its lifecycle stays with whoever passed it in.
     */
    private final ExecutorService executorService;

    /**
     * Fetched once per instance at construction, so every call from this object goes through the
     * same scheduler.
     */
    private final AndroidMainLoopScheduler androidMainLoopSchedulerInstance = AndroidMainLoopScheduler.instance();

    public OpiPaymentDelegate(PaymentDelegate paymentDelegate, ExecutorService executorService) {
        this.paymentDelegate = paymentDelegate;
        this.executorService = executorService;
    }

    @Override
    public void askCashierInput(CashierInput cashierInput, InputCallback callback) {
        // Two hops: the scheduler first runs doAskCashierInputAsync, which then submits the real
        // call to executorService, so the scheduler task ends as soon as that submission is made.
        androidMainLoopSchedulerInstance.execute(() -> doAskCashierInputAsync(cashierInput, callback));
    }

    @Override
    public void askCustomerIdentification(Callback callback) {
        androidMainLoopSchedulerInstance.execute(() -> doAskCustomerIdentification(callback));
    }

    @Override
    public void askCustomerSignature(Callback callback) {
        androidMainLoopSchedulerInstance.execute(() -> doAskCustomerSignature(callback));
    }

    @Override
    public void askMerchantSignature(Callback callback) {
        androidMainLoopSchedulerInstance.execute(() -> doAskMerchantSignature(callback));
    }

    @Override
    public void cardUID(String cardUID) {
        androidMainLoopSchedulerInstance.execute(() -> doCardUID(cardUID));
    }

    @Override
    public void eReceipt(EReceiptRequest eReceiptRequest) {
        androidMainLoopSchedulerInstance.execute(() -> doEReceipt(eReceiptRequest));
    }

    @Override
    public void onDeliverGoodsOrServices(DeliveryBoxCallback callback) {
        // Same two-hop path as askCashierInput: the scheduler runs first, then executorService,
        // and only then does paymentDelegate see the callback.
        androidMainLoopSchedulerInstance.execute(() -> doOnDeliverGoodsOrServicesAsync(callback));
    }

    @Override
    public void onResult(Result result) {
        // The lambda captures the Result reference, so state() is read later when the scheduler
        // runs doOnResult, not at the moment onResult is called.
        androidMainLoopSchedulerInstance.execute(() -> doOnResult(result));
    }

    @Override
    public void printCustomerReceiptAndSignature(PaymentReceipt paymentReceipt) {
        androidMainLoopSchedulerInstance.execute(() -> doPrintCustomerReceiptAndSignature(paymentReceipt));
    }

    @Override
    public void printDccOffer(PaymentReceipt paymentReceipt) {
        androidMainLoopSchedulerInstance.execute(() -> doPrintDccOffer(paymentReceipt));
    }

    @Override
    public void printJournalReceipt(PaymentReceipt paymentReceipt) {
        androidMainLoopSchedulerInstance.execute(() -> doPrintJournalReceipt(paymentReceipt));
    }

    @Override
    public void printMerchantReceiptAndSignature(PaymentReceipt paymentReceipt) {
        androidMainLoopSchedulerInstance.execute(() -> doPrintMerchantReceiptAndSignature(paymentReceipt));
    }

    @Override
    public void showOnCustomerDisplay(MainTextRequest mainTextRequest, DisplayTextRequest customerDisplayTextRequest) {
        androidMainLoopSchedulerInstance.execute(() -> doShowOnCustomerDisplay(mainTextRequest, customerDisplayTextRequest));
    }

    @Override
    public void showTerminalOutput(List<String> lines) {
        androidMainLoopSchedulerInstance.execute(() -> doShowTerminalOutput(lines));
    }

    @Override
    public void showTerminalOutputLines(List<TextLine> lines) {
        androidMainLoopSchedulerInstance.execute(() -> doShowTerminalOutputLines(lines));
    }

    @Override
    public void storeEJournal(String eJournal) {
        androidMainLoopSchedulerInstance.execute(() -> doStoreEJournal(eJournal));
    }

    /**
     * Runs on the scheduler and only submits work to executorService, so it returns before
     * paymentDelegate is called.
     */
    private void doAskCashierInputAsync(CashierInput cashierInput, InputCallback callback) {
        executorService.execute(() -> doAskCashierInputDirect(cashierInput, callback));
    }

    /**
     * Executes on an executorService thread; the callback is passed straight through, and
     * answering it is left to paymentDelegate.
     */
    private void doAskCashierInputDirect(CashierInput cashierInput, InputCallback callback) {
        paymentDelegate.askCashierInput(cashierInput, callback);
    }

    private void doAskCustomerIdentification(Callback callback) {
        paymentDelegate.askCustomerIdentification(callback);
    }

    private void doAskCustomerSignature(Callback callback) {
        paymentDelegate.askCustomerSignature(callback);
    }

    private void doAskMerchantSignature(Callback callback) {
        paymentDelegate.askMerchantSignature(callback);
    }

    private void doCardUID(String cardUID) {
        paymentDelegate.cardUID(cardUID);
    }

    private void doEReceipt(EReceiptRequest eReceiptRequest) {
        paymentDelegate.eReceipt(eReceiptRequest);
    }

    private void doOnDeliverGoodsOrServices(DeliveryBoxCallback callback) {
        paymentDelegate.onDeliverGoodsOrServices(callback);
    }

    private void doOnDeliverGoodsOrServicesAsync(DeliveryBoxCallback callback) {
        executorService.execute(() -> doOnDeliverGoodsOrServices(callback));
    }

    /**
     * A null result, or a result whose state is null, is dropped without any callback, so
     * paymentDelegate hears nothing for it.
     */
    private void doOnResult(Result opiResult) {
        if (opiResult == null || opiResult.state() == null) {
            return;
        }
        // The state is trimmed and compared ignoring case, so " success " or "SUCCESS" count as
        // success; any other non-null text, including an empty string, is treated as a failure.
        if ("Success".equalsIgnoreCase(opiResult.state().trim())) {
            // On success, paymentDelegate is told only through onPaymentSuccess; no onError call
            // is made.
            PaymentResult mapiResult = PaymentResult.success(new ConvertibleResultWrapper(opiResult));
            paymentDelegate.onPaymentSuccess(mapiResult);
        } else {
            // A failure is reported twice, in this order: onPaymentError with the failure
            // PaymentResult, then onError with PAYMENT_ERROR wrapping that same PaymentResult.
            PaymentResult mapiResult = PaymentResult.failure(new ConvertibleResultWrapper(opiResult));
            paymentDelegate.onPaymentError(mapiResult);
            paymentDelegate.onError(new Error(MAPIError.PAYMENT_ERROR, mapiResult));
        }
    }

    private void doPrintCustomerReceiptAndSignature(PaymentReceipt paymentReceipt) {
        paymentDelegate.printCustomerReceiptAndSignature(paymentReceipt);
    }

    private void doPrintDccOffer(PaymentReceipt paymentReceipt) {
        paymentDelegate.printDccOffer(paymentReceipt);
    }

    private void doPrintJournalReceipt(PaymentReceipt paymentReceipt) {
        paymentDelegate.printJournalReceipt(paymentReceipt);
    }

    private void doPrintMerchantReceiptAndSignature(PaymentReceipt paymentReceipt) {
        paymentDelegate.printMerchantReceiptAndSignature(paymentReceipt);
    }

    private void doShowOnCustomerDisplay(MainTextRequest mainTextRequest, DisplayTextRequest customerDisplayTextRequest) {
        paymentDelegate.showOnCustomerDisplay(mainTextRequest, customerDisplayTextRequest);
    }

    private void doShowTerminalOutput(List<String> lines) {
        paymentDelegate.showTerminalOutput(lines);
    }

    private void doShowTerminalOutputLines(List<TextLine> lines) {
        paymentDelegate.showTerminalOutputLines(lines);
    }

    private void doStoreEJournal(String eJournal) {
        paymentDelegate.storeEJournal(eJournal);
    }

}
