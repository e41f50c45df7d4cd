/*
 * Maps a TotalAmount to and from a Simple XML element with a Currency attribute and the amount as
 * text. One DecimalFormat is set up per converter and shared by every write.
 */
package eu.elnerex.mapi.opi.nl.util;

import eu.elnerex.mapi.opi.nl.transfer_objects.TotalAmount;

import hidden.javax.xml.stream.XMLStreamException;
import hidden.org.simpleframework.xml.convert.Converter;
import hidden.org.simpleframework.xml.stream.InputNode;
import hidden.org.simpleframework.xml.stream.OutputNode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class TotalAmountConverter implements Converter<TotalAmount> {

  private final DecimalFormat decimalFormat;

  public TotalAmountConverter() {
    // The pattern has no grouping and Locale.US forces a dot separator, so 1234.5 is written as
    // 1234.50.
    this.decimalFormat = new DecimalFormat("########.##", DecimalFormatSymbols.getInstance(Locale.US));
    decimalFormat.setDecimalSeparatorAlwaysShown(true);
    decimalFormat.setMaximumFractionDigits(2);
    decimalFormat.setMinimumFractionDigits(2);
  }

  @Override
  public TotalAmount read(InputNode node) throws Exception {
    String currency = node.getAttribute("Currency").getValue();
    String value = node.getValue();
    return new TotalAmount(currency, new BigDecimal(value));
  }

  @Override
  public void write(OutputNode node, TotalAmount value) {
    node.setAttribute("Currency", value.currency());

    // Half-up scaling comes before formatting, so 9.995 becomes 10.00.
    BigDecimal scaledValue = value.amount().setScale(2, RoundingMode.HALF_UP);
    synchronized (decimalFormat) {
      node.setValue(decimalFormat.format(scaledValue));
    }
  }
}
