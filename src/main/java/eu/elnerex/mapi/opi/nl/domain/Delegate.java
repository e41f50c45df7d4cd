/*
 * Lists the callbacks a state machine makes to the merchant application during a flow: collecting
 * input and signatures, receiving results, printing and storing receipts, showing text and passing
 * on card data. Input is returned through the callback objects passed in, not through return
 * values. The last four methods have defaults, so a delegate needs to implement them only when it
 * uses those features.
 */
package eu.elnerex.mapi.opi.nl.domain;

import eu.elnerex.mapi.core.Callback;
import eu.elnerex.mapi.core.DeliveryBoxCallback;
import eu.elnerex.mapi.core.InputCallback;
import eu.elnerex.mapi.core.Menu;
import eu.elnerex.mapi.core.MenuInputCallback;
import eu.elnerex.mapi.core.payment.CashierInput;
import eu.elnerex.mapi.core.payment.DisplayTextRequest;
import eu.elnerex.mapi.core.payment.EReceiptRequest;
import eu.elnerex.mapi.core.payment.MainTextRequest;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.payment.TerminalOutputDelegate;
import eu.elnerex.mapi.core.payment.TextLine;

import java.util.List;

/**
 * What an OPI-NL state machine asks of the merchant application while a flow runs. The menu,
 * delivery and error calls are only answered by the delegates that support them.
 */
public interface Delegate extends TerminalOutputDelegate {

    void askCashierInput(CashierInput cashierInput, InputCallback callback);

    void askCustomerIdentification(Callback callback);

    void askCustomerSignature(Callback callback);

    void askMerchantSignature(Callback callback);

    void cardUID(String cardUID);

    void eReceipt(EReceiptRequest eReceiptRequest);

    void onResult(Result result);

    void printCustomerReceiptAndSignature(PaymentReceipt paymentReceipt);

    void printJournalReceipt(PaymentReceipt paymentReceipt);

    void printMerchantReceiptAndSignature(PaymentReceipt paymentReceipt);

    void showOnCustomerDisplay(MainTextRequest mainTextRequest, DisplayTextRequest displayTextRequest);

    void showTerminalOutput(List<String> lines);

    void showTerminalOutputLines(List<TextLine> lines);

    void storeEJournal(String eJournal);

    default void printDccOffer(PaymentReceipt paymentReceipt) {
    }

    /**
     * By default the goods or service delivery step is approved at once, so a delegate that does
     * not override this never holds up the flow.
     */
    default void onDeliverGoodsOrServices(DeliveryBoxCallback callback) {
        callback.proceed(true);
    }

    /**
     * Does nothing by default, so a delegate without menu support never answers the menu callback.
     */
    default void showTerminalOutputMenu(MenuInputCallback menuInputCallback, Menu menu) {
    }

    default void stopMenu() {
    }
}
