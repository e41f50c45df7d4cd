/*
 * Converts a MAPI PaymentReceipt into a TransactionReceipt by copying its text lines, signature,
 * logo, barcode and printing flag in that constructor order. A null receipt gives null, so callers
 * can pass missing receipts straight through.
 */
package com.calderex.phoneposapi.transactionapi.factory;

import com.calderex.phoneposapi.transactionapi.data.TransactionReceipt;

import eu.elnerex.mapi.core.payment.PaymentReceipt;

public class TransactionReceiptFactory {

    public static TransactionReceipt transformFromPaymentReceipt(final PaymentReceipt paymentReceipt) {
        return paymentReceipt == null ?
                null :
                new TransactionReceipt(paymentReceipt.getFormattedTextLines(),
                        paymentReceipt.signature(),
                        paymentReceipt.getLogo(),
                        paymentReceipt.getBarcode(),
                        paymentReceipt.getPrintingRequired());
    }

}
