/*
 * onTokenSuccess is the only method without a default, so every implementer must handle it. The
 * rest are no-op defaults for the card UID, customer display text, receipts and the e-journal.
 */
package eu.elnerex.mapi.core.api.response.delegate;

import eu.elnerex.mapi.core.api.response.result.TokenResult;
import eu.elnerex.mapi.core.payment.DisplayTextRequest;
import eu.elnerex.mapi.core.payment.EReceiptRequest;
import eu.elnerex.mapi.core.payment.MainTextRequest;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.payment.SignatureDelegate;
import eu.elnerex.mapi.core.payment.TerminalOutputDelegate;

/**
 * Receives the outcome of a token flow, its receipts and what the terminal shows.
 */
public interface TokenDelegate extends TerminalOutputDelegate, SignatureDelegate {

    void onTokenSuccess(TokenResult result);

    /**
     * The default ignores the UID, so override this to receive it.
     */
    default void cardUID(String cardUID) {
    }

    /**
     * The default shows nothing. Override this to put the main and display texts on a customer
     * display.
     */
    default void showOnCustomerDisplay(MainTextRequest mainTextRequest, DisplayTextRequest displayTextRequest) {
    }

    default void printMerchantReceiptAndSignature(PaymentReceipt receipt) {
    }

    default void printCustomerReceiptAndSignature(PaymentReceipt receipt) {
    }

    default void printJournalReceipt(PaymentReceipt receipt) {
    }

    default void eReceipt(EReceiptRequest eReceiptRequest) {
    }

    default void storeEJournal(String journal) {
    }
}
