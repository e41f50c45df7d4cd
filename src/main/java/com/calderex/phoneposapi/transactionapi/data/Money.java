/*
 * Immutable: Lombok makes getters, equals and hashCode over final fields; BigDecimal equals counts
 * scale, so 1.0 and 1.00 in one currency make unequal Money.
 */
package com.calderex.phoneposapi.transactionapi.data;

import java.math.BigDecimal;
import java.util.Currency;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * An amount with its currency, as the client app passes it in a transaction request.
 */
@Data
@AllArgsConstructor
public class Money {
    private final BigDecimal amount;
    private final Currency currency;
}
