package eu.elnerex.mapi.core.api.response.delegate;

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
}
