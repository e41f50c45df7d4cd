/*
 * Adapts the OPI NL Delegate callbacks to a TerminalDelegate used for payment administration.
 * Every callback is posted to the Android main loop scheduler and only then forwarded to the
 * wrapped delegate, so that delegate is called through the scheduler rather than on the thread
 * that received the terminal message. Cashier input and menu requests hop once more, from the
 * scheduler onto the supplied executor service, before reaching the wrapped delegate. Results are
 * translated from the string state of a Result into success, failure, timeout or connection-lost
 * calls on the wrapped delegate.
 */
package eu.elnerex.mapi.opi.nl.payment;

import eu.elnerex.mapi.core.Callback;
import eu.elnerex.mapi.core.InputCallback;
import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.Menu;
import eu.elnerex.mapi.core.MenuInputCallback;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;
import eu.elnerex.mapi.core.payment.CashierInput;
import eu.elnerex.mapi.core.payment.DisplayTextRequest;
import eu.elnerex.mapi.core.payment.EReceiptRequest;
import eu.elnerex.mapi.core.payment.MainTextRequest;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.payment.PaymentResult;
import eu.elnerex.mapi.core.payment.TextLine;
import eu.elnerex.mapi.core.requests.ResultState;
import eu.elnerex.mapi.opi.nl.domain.Delegate;
import eu.elnerex.mapi.opi.nl.domain.Result;

import hidden.org.apache.commons.lang3.ObjectUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class OpiPaymentAdministrationDelegate<T, F> implements Delegate {

    private final TerminalDelegate paymentAdministrationDelegate;
    /**
     * Looked up once per adapter when it is constructed and reused for every callback.
     */
    private final AndroidMainLoopScheduler androidMainLoopSchedulerInstance = AndroidMainLoopScheduler.instance();
    /**
     * Used only for cashier input and menu requests, after they have first passed through the main
     * loop scheduler.
     */
    private final ExecutorService executorService;

    public OpiPaymentAdministrationDelegate(final TerminalDelegate paymentAdministrationDelegate,
                                            final ExecutorService executorService) {
        this.paymentAdministrationDelegate = paymentAdministrationDelegate;
        this.executorService = executorService;
    }
    @Override
    public void stopMenu(){
        androidMainLoopSchedulerInstance.execute(paymentAdministrationDelegate::stopMenu);
    }

    @Override
    public void askCashierInput(CashierInput cashierInput, InputCallback inputCallback) {
        // Posted to the scheduler first; the scheduled step then submits the actual call to the
        // executor, so the wrapped delegate receives the request on an executor thread.
        androidMainLoopSchedulerInstance.execute(() -> performAskCashierInputOnExecutor(cashierInput, inputCallback));
    }

    @Override
    public void askCustomerIdentification(Callback customerIdentificationCallback) {
        androidMainLoopSchedulerInstance.execute(() -> performAskCustomerIdentification(customerIdentificationCallback));
    }

    @Override
    public void askCustomerSignature(Callback customerSignatureCallback) {
        androidMainLoopSchedulerInstance.execute(() -> performAskCustomerSignature(customerSignatureCallback));
    }

    @Override
    public void askMerchantSignature(Callback merchantSignatureCallback) {
        androidMainLoopSchedulerInstance.execute(() -> performAskMerchantSignature(merchantSignatureCallback));
    }

    @Override
    public void cardUID(String uid) {
        androidMainLoopSchedulerInstance.execute(() -> performCardUID(uid));
    }

    @Override
    public void eReceipt(EReceiptRequest request) {
        androidMainLoopSchedulerInstance.execute(() -> performEReceipt(request));
    }

    @Override
    public void onResult(Result result) {
        // Result translation runs on the scheduler like every other callback, so the wrapped
        // delegate sees it in the same order as the callbacks posted before it.
        androidMainLoopSchedulerInstance.execute(() -> performOnResult(result));
    }

    @Override
    public void printCustomerReceiptAndSignature(PaymentReceipt paymentReceipt) {
        androidMainLoopSchedulerInstance.execute(() -> performPrintCustomerReceiptAndSignature(paymentReceipt));
    }

    @Override
    public void printJournalReceipt(PaymentReceipt paymentReceipt) {
        androidMainLoopSchedulerInstance.execute(() -> performPrintJournalReceipt(paymentReceipt));
    }

    @Override
    public void printMerchantReceiptAndSignature(PaymentReceipt paymentReceipt) {
        androidMainLoopSchedulerInstance.execute(() -> performPrintMerchantReceiptAndSignature(paymentReceipt));
    }

    @Override
    public void showOnCustomerDisplay(MainTextRequest mainTextRequest, DisplayTextRequest displayTextRequest) {
        androidMainLoopSchedulerInstance.execute(() -> performShowOnCustomerDisplay(mainTextRequest, displayTextRequest));
    }

    @Override
    public void showTerminalOutput(List<String> lines) {
        androidMainLoopSchedulerInstance.execute(() -> performShowTerminalOutput(lines));
    }

    @Override
    public void showTerminalOutputLines(List<TextLine> textLines) {
        androidMainLoopSchedulerInstance.execute(() -> performShowTerminalOutputLines(textLines));
    }

    @Override
    public void showTerminalOutputMenu(MenuInputCallback menuInputCallback, Menu menu) {
        // Takes the same two-step route as cashier input: main loop scheduler first, then the
        // executor service.
        androidMainLoopSchedulerInstance.execute(() -> performShowTerminalOutputMenuOnExecutor(menuInputCallback, menu));
    }

    @Override
    public void storeEJournal(String eJournal) {
        androidMainLoopSchedulerInstance.execute(() -> performStoreEJournal(eJournal));
    }

    private void performShowTerminalOutputMenu(MenuInputCallback menuInputCallback, Menu menu) {
        paymentAdministrationDelegate.showTerminalOutputMenu(menuInputCallback, menu);
    }

    private void performAskCashierInput(CashierInput cashierInput, InputCallback inputCallback) {
        paymentAdministrationDelegate.askCashierInput(cashierInput, inputCallback);
    }

    private void performAskCustomerIdentification(Callback customerIdentificationCallback) {
        paymentAdministrationDelegate.askCustomerIdentification(customerIdentificationCallback);
    }

    private void performShowTerminalOutputLines(List<TextLine> textLines) {
        paymentAdministrationDelegate.showTerminalOutputLines(textLines);
    }

    private void performPrintCustomerReceiptAndSignature(PaymentReceipt paymentReceipt) {
        paymentAdministrationDelegate.printCustomerReceiptAndSignature(paymentReceipt);
    }

    private void performPrintJournalReceipt(PaymentReceipt paymentReceipt) {
        paymentAdministrationDelegate.printJournalReceipt(paymentReceipt);
    }

    private void performPrintMerchantReceiptAndSignature(PaymentReceipt paymentReceipt) {
        paymentAdministrationDelegate.printMerchantReceiptAndSignature(paymentReceipt);
    }

    private void performShowOnCustomerDisplay(MainTextRequest mainTextRequest, DisplayTextRequest displayTextRequest) {
        paymentAdministrationDelegate.showOnCustomerDisplay(mainTextRequest, displayTextRequest);
    }

    private void performShowTerminalOutput(List<String> lines) {
        paymentAdministrationDelegate.showTerminalOutput(lines);
    }

    private void performStoreEJournal(String eJournal) {
        paymentAdministrationDelegate.storeEJournal(eJournal);
    }

    private void performAskMerchantSignature(Callback merchantSignatureCallback) {
        paymentAdministrationDelegate.askMerchantSignature(merchantSignatureCallback);
    }

    private void performAskCustomerSignature(Callback customerSignatureCallback) {
        paymentAdministrationDelegate.askCustomerSignature(customerSignatureCallback);
    }

    private void performEReceipt(EReceiptRequest request) {
        paymentAdministrationDelegate.eReceipt(request);
    }

    private void performCardUID(String uid) {
        paymentAdministrationDelegate.cardUID(uid);
    }

    /**
     * A null result or a result without a state is dropped silently, so the wrapped delegate then
     * gets neither a success nor an error call.
     */
    private void performOnResult(Result result) {
        if (result == null || result.state() == null) return;
        // The state is trimmed and compared ignoring case, so a state such as " success " matches
        // the SUCCESS constant's string form.
        if (ResultState.SUCCESS.toString().equalsIgnoreCase(result.state().trim())) {
            // When the result carries a last payment result, that inner result is wrapped as a
            // payment success inside the administration success; otherwise the whole Result is
            // wrapped directly.
            if (result.lastPaymentResult() != null) {
                ConvertibleResultWrapper payload = new ConvertibleResultWrapper(result.lastPaymentResult());
                PaymentAdministrationResult paymentAdministrationResult =
                        PaymentAdministrationResult.success(PaymentResult.success(payload));
                paymentAdministrationDelegate.onPaymentAdministrationSuccess(paymentAdministrationResult);
                return;
            }
            ConvertibleResultWrapper payload = new ConvertibleResultWrapper(result);
            paymentAdministrationDelegate.onPaymentAdministrationSuccess(PaymentAdministrationResult.success(payload));
            return;
        }

        // Five states all count as administration failures: FAILURE, TERMINAL_ALREADY_ACTIVATED,
        // PRINT_LAST_TICKET, VALIDATION_ERROR and ABORTED.
        if (ResultState.FAILURE.toString().equalsIgnoreCase(result.state().trim())
                || ResultState.TERMINAL_ALREADY_ACTIVATED.toString().equalsIgnoreCase(result.state().trim())
                || ResultState.PRINT_LAST_TICKET.toString().equalsIgnoreCase(result.state().trim())
                || ResultState.VALIDATION_ERROR.toString().equalsIgnoreCase(result.state().trim())
                || ResultState.ABORTED.toString().equalsIgnoreCase(result.state().trim())) {
            PaymentAdministrationResult paymentAdministrationResult =
                    PaymentAdministrationResult.failure(new ConvertibleResultWrapper(result));
            // Failures produce two calls: first onPaymentAdministrationError with the wrapped
            // result, then onError with an Error that carries the same result.
            paymentAdministrationDelegate.onPaymentAdministrationError(paymentAdministrationResult);
            paymentAdministrationDelegate.onError(
                    new eu.elnerex.mapi.core.api.response.result.Error(
                            ObjectUtils.isNotEmpty(result.error()) ? result.error() : MAPIError.PAYMENT_ADMINISTRATION_ERROR,
                            paymentAdministrationResult));
            return;
        }

        // A timeout is reported in both forms, as the raw MAPIError and wrapped in an Error, with
        // no result attached.
        if (ResultState.TIMED_OUT.toString().equalsIgnoreCase(result.state().trim())) {
            paymentAdministrationDelegate.onError(MAPIError.RESPONSE_TIMEOUT);
            paymentAdministrationDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.RESPONSE_TIMEOUT));
            return;
        }
        // Any state not matched above, including an unknown or misspelled one, is reported as a
        // lost terminal connection in both error forms.
        paymentAdministrationDelegate.onError(MAPIError.TERMINAL_CONNECTION_LOST);
        paymentAdministrationDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.TERMINAL_CONNECTION_LOST));
    }

    /**
     * Runs on the scheduler; the executor then makes the real call, so the scheduler only has to
     * enqueue the task.
     */
    private void performAskCashierInputOnExecutor(
            final CashierInput cashierInput,
            final InputCallback inputCallback) {
        executorService.execute(() -> performAskCashierInput(cashierInput, inputCallback));
    }

    private void performShowTerminalOutputMenuOnExecutor(
            final MenuInputCallback menuInputCallback,
            final Menu menu) {
        executorService.execute(() -> performShowTerminalOutputMenu(menuInputCallback, menu));
    }
}
