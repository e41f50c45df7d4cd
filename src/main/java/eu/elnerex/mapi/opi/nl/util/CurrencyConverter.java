/*
 * Converts BigDecimal amounts to and from XML text for JAXB, writing exactly two decimals and
 * reading the text back unchanged.
 */
package eu.elnerex.mapi.opi.nl.util;

import hidden.jakarta.xml.bind.annotation.adapters.XmlAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * XmlAdapter for monetary amounts, written with exactly 2 digits after the decimal point
 */
public class CurrencyConverter extends XmlAdapter<String, BigDecimal> {

  @Override
  public String marshal(BigDecimal value) {

    // Rounds half-up before formatting, so 12.345 becomes 12.35 and 5 becomes 5.00. Locale.US
    // keeps the separator a dot whatever the default locale is.
    value = value.setScale(2, RoundingMode.HALF_UP);
    DecimalFormat df = new DecimalFormat("########.##", DecimalFormatSymbols.getInstance(Locale.US));
    df.setDecimalSeparatorAlwaysShown(true);
    df.setMaximumFractionDigits(2);
    df.setMinimumFractionDigits(2);

    return df.format(value);
  }

  @Override
  public BigDecimal unmarshal(String value) {
    // No rounding on read, so "7.5" keeps scale 1.
    return new BigDecimal(value);
  }
}
