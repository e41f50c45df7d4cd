/*
 * Lists the callbacks of a payment flow, most with empty default bodies, so an implementer
 * overrides only what it handles. Success and error each arrive with a PaymentResult. Receipts and
 * the e-journal come through their own callbacks.
 */
package eu.elnerex.mapi.core.api.response.delegate;

import eu.elnerex.mapi.core.DeliveryBoxCallback;
import eu.elnerex.mapi.core.payment.EReceiptRequest;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.payment.PaymentResult;
import eu.elnerex.mapi.core.payment.SignatureDelegate;
import eu.elnerex.mapi.core.payment.TerminalOutputDelegate;

/**
 * Receives the outcome of a payment, its receipts and what the terminal shows.
 */
public interface PaymentDelegate extends TerminalOutputDelegate, SignatureDelegate {
    default void onPaymentSuccess(PaymentResult paymentResult) {
    }

    default void printMerchantReceiptAndSignature(PaymentReceipt receipt) {
    }

    default void printCustomerReceiptAndSignature(PaymentReceipt receipt) {
    }

    default void printJournalReceipt(PaymentReceipt receipt) {
    }

    default void eReceipt(EReceiptRequest eReceiptRequest) {
    }

    default void onPaymentError(PaymentResult paymentResult) {
    }

    default void printDccOffer(PaymentReceipt receipt) {
    }

    /**
     * The journal arrives as one string, and the default discards it.
     */
    default void storeEJournal(String journal) {
    }

    /**
     * The terminal waits until the goods or services are delivered; by default they are.
     */
    default void onDeliverGoodsOrServices(DeliveryBoxCallback callback) {
        // The default answers at once with true. Override this to hold the terminal until delivery
        // is done, then call proceed on the callback later, or with false.
        callback.proceed(true);
    }
}
