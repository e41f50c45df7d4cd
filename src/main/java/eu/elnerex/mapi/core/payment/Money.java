/*
 * Holds an immutable amount paired with a currency, with factory methods for US dollars and euros.
 * The euro factories round every amount to two decimals before storing it, while the dollar
 * factory and the public constructor keep the scale they are given. Equality and hashing both go
 * through a scale-free form of the amount, so the same number stored with different scales still
 * matches.
 */
package eu.elnerex.mapi.core.payment;

import hidden.net.jcip.annotations.Immutable;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Currency;
import java.util.Objects;

import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * A representation of an money value comprising a value and a currency.
 */
@Immutable
@Getter
@Accessors(fluent = true)
public class Money {

    private final BigDecimal value;

    private final Currency currency;

    public Money(BigDecimal value, Currency currency) {
        this.value = value;
        this.currency = currency;
    }

    public static Money USD(final BigDecimal value) {
        return new Money(value, Currency.getInstance("USD"));
    }

    public static Money EUR(final int value) {
        return new Money(scalify(new BigDecimal(value)), Currency.getInstance("EUR"));
    }

    public static Money EUR(final double value) {
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 0.1 becomes 0.1
        // and then 0.10, not the long binary expansion of the double.
        return new Money(scalify(BigDecimal.valueOf(value)), Currency.getInstance("EUR"));
    }

    public static Money EUR(final BigDecimal value) {
        return new Money(scalify(value), Currency.getInstance("EUR"));
    }

    private static BigDecimal scalify(BigDecimal value) {
        // Half-up rounding to cents: 2.345 becomes 2.35, 2.344 becomes 2.34, and 5 becomes 5.00.
        return value.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    // Values are compared independent of their scale
    private static BigDecimal normalize(BigDecimal value) {
        if (value == null) {
            return null;
        }
        // Zero is mapped to plain 0 by its own branch so that 0, 0.0 and 0.00 all end up
        // identical; other values lose trailing zeros, so 5.00 and 5.0 both become 5.
        return value.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : value.stripTrailingZeros();
    }

    public Currency getCurrency() {
        return currency;
    }

    public BigDecimal getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Money money = (Money) o;
        return Objects.equals(normalize(value), normalize(money.value))
                && Objects.equals(currency, money.currency);
    }

    @Override
    public int hashCode() {
        BigDecimal normalized = normalize(value);
        // Hashes the normalized amount so that values equal under equals, such as 5.00 EUR and 5
        // EUR, also share a hash; a null amount or currency counts as 0.
        int result = (normalized != null ? normalized.hashCode() : 0) * 31;
        return result + (currency != null ? currency.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Money{value=" + value + ", currency=" + currency + "}";
    }

}
