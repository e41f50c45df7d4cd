/*
 * Lists the callbacks of a terminal operation. Most default to empty bodies, so an implementer
 * overrides only what it handles. The two exceptions answer the terminal on the delegate's behalf:
 * input requests are aborted and menus are closed. An override of either must call its callback
 * itself.
 */
package eu.elnerex.mapi.core.api.response.delegate;

import eu.elnerex.mapi.core.Menu;
import eu.elnerex.mapi.core.MenuInputCallback;
import eu.elnerex.mapi.core.machine.InputCommandCallback;
import eu.elnerex.mapi.core.payment.EReceiptRequest;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.payment.SignatureDelegate;
import eu.elnerex.mapi.core.payment.TerminalOutputDelegate;

import java.util.List;

/**
 * Receives the outcome of a terminal operation, its receipts and what the terminal shows.
 */
public interface TerminalDelegate extends TerminalOutputDelegate, SignatureDelegate {
    default void onPaymentAdministrationSuccess(PaymentAdministrationResult result) {
    }

    default void onPaymentAdministrationError(PaymentAdministrationResult result) {
    }

    default void printMerchantReceiptAndSignature(PaymentReceipt receipt) {
    }

    default void printCustomerReceiptAndSignature(PaymentReceipt receipt) {
    }

    default void printDccOffer(PaymentReceipt receipt) {
    }

    default void printJournalReceipt(PaymentReceipt receipt) {
    }

    default void eReceipt(EReceiptRequest eReceiptRequest) {
    }

    default void storeEJournal(String journal) {
    }

    /**
     * The terminal asks for input: the lines to show, the command and the longest input accepted.
     * Without an answer from the delegate the terminal waits, so the default aborts.
     */
    default void inputCommand(List<String> lines, String command, int length, InputCommandCallback callback) {
        // The abort happens straight away. An override answers through input or abort instead, and
        // nothing here checks the entered text against length.
        callback.abort();
    }

    /**
     * The terminal shows a menu and waits for the cashier's choice, so the default aborts.
     */
    default void showTerminalOutputMenu(MenuInputCallback callback, Menu menu) {
        // The default passes the menu back to the callback at once, so the terminal is not left
        // waiting on a menu the application never saw.
        callback.execute(menu, false, true);
    }

    /**
     * The terminal closed its menu.
     */
    default void stopMenu() {
    }
}
