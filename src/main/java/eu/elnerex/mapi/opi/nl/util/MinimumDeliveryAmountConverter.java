/*
 * Maps a MinimumDeliveryAmount to and from a Simple XML element whose Currency attribute holds the
 * currency and whose text holds the amount. One DecimalFormat is built per converter and reused by
 * every write, which is why writes lock it.
 */
package eu.elnerex.mapi.opi.nl.util;

import eu.elnerex.mapi.opi.nl.transfer_objects.MinimumDeliveryAmount;

import hidden.javax.xml.stream.XMLStreamException;
import hidden.org.simpleframework.xml.convert.Converter;
import hidden.org.simpleframework.xml.stream.InputNode;
import hidden.org.simpleframework.xml.stream.OutputNode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MinimumDeliveryAmountConverter implements Converter<MinimumDeliveryAmount> {

  private final DecimalFormat decimalFormat;

  public MinimumDeliveryAmountConverter() {
    this.decimalFormat = new DecimalFormat("########.##", DecimalFormatSymbols.getInstance(Locale.US));
    decimalFormat.setDecimalSeparatorAlwaysShown(true);
    decimalFormat.setMaximumFractionDigits(2);
    decimalFormat.setMinimumFractionDigits(2);
  }

  @Override
  public MinimumDeliveryAmount read(InputNode node) throws Exception {
    // The attribute and the text are taken without rounding, so the amount keeps whatever scale
    // was sent.
    String currency = node.getAttribute("Currency").getValue();
    String value = node.getValue();
    return new MinimumDeliveryAmount(currency, new BigDecimal(value));
  }

  @Override
  public void write(OutputNode node, MinimumDeliveryAmount value) {
    node.setAttribute("Currency", value.currency());

    BigDecimal scaledValue = value.amount().setScale(2, RoundingMode.HALF_UP);
    // DecimalFormat is not thread-safe; the lock keeps concurrent writes on one converter from
    // interfering through its shared formatter.
    synchronized (decimalFormat) {
      node.setValue(decimalFormat.format(scaledValue));
    }
  }
}
