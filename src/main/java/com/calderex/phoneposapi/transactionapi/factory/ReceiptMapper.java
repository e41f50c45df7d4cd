/*
 * Converts a library PaymentReceipt into a TransactionReceipt, passing the formatted text lines,
 * signature, logo, barcode and printing-required flag through unchanged; a null receipt gives
 * null.
 */
package com.calderex.phoneposapi.transactionapi.factory;

import com.calderex.phoneposapi.transactionapi.data.TransactionReceipt;

import eu.elnerex.mapi.core.payment.PaymentReceipt;

public class ReceiptMapper {

    public static TransactionReceipt toTransactionReceipt(PaymentReceipt paymentReceipt) {
        if (paymentReceipt == null) return null;
        return new TransactionReceipt(paymentReceipt.getFormattedTextLines(),
                paymentReceipt.signature(),
                paymentReceipt.getLogo(),
                paymentReceipt.getBarcode(),
                paymentReceipt.getPrintingRequired());
    }
}
