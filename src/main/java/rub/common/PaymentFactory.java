/*
 * Holds static builders only. getTerminal asks MapiTerminalFactory for the external terminal, and
 * the two Payment builders tie the new payment to a listed item by using its trace number as the
 * transaction id.
 */
package rub.common;

import com.calderex.phoneposapi.transactionapi.utils.MapiTerminalFactory;

import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;

import java.math.BigDecimal;

/**
 * Terminal and payments for the history screen's refund and reversal of a listed item, which is
 * named by its trace number. Amounts are in EUR, as the ECR screen's sales.
 */
public class PaymentFactory {

    /**
     * The local payment engine, with the payment library's default language.
     */
    public static ExternalTerminal getTerminal() {
        return MapiTerminalFactory.getExternalTerminal(null);
    }

    public static Payment createRefund(String traceNumber, String amount) {
        // new BigDecimal parses the amount exactly, so "12.50" becomes EUR 12.50; a comma form
        // such as "12,50" throws NumberFormatException, and null throws NullPointerException.
        return Payment.builder()
                .type(Payment.Type.REFUND)
                .amount(Money.EUR(new BigDecimal(amount)))
                .transactionId(traceNumber)
                .build();
    }

    /**
     * A reversal is sent as VOID with no amount.
     */
    public static Payment createReversal(String traceNumber) {
        return Payment.builder()
                .type(Payment.Type.VOID)
                .transactionId(traceNumber)
                .build();
    }
}
