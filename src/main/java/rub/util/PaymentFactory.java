/*
 * Turns one amount text into a sale Payment: BigDecimal parses the text, it is wrapped as EUR
 * Money and passed to the Payment builder, and nothing is kept between calls.
 */
package rub.util;

import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.payment.Payment;

import java.math.BigDecimal;

/**
 * Builds payment library payments from what an ECR screen's fields hold.
 */
public final class PaymentFactory {

    private PaymentFactory() {
    }

    /**
     * A sale of the typed amount in EUR, rounded to cents ("12.5" becomes 12.50). A text that is
     * no number throws NumberFormatException.
     */
    public static Payment fromAmount(String amount) {
        // Null text throws NullPointerException from the BigDecimal constructor before the builder
        // is used.
        return Payment.builder()
                .type(Payment.Type.SALE)
                .amount(Money.EUR(new BigDecimal(amount)))
                .build();
    }
}
