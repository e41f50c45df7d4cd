/*
 * Represents a minimum delivery amount as a Currency attribute plus a BigDecimal element value,
 * which JAXB converts through CurrencyConverter.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.opi.nl.util.CurrencyConverter;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlValue;
import hidden.jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import hidden.org.simpleframework.xml.Attribute;

import java.math.BigDecimal;

public class MinimumDeliveryAmount {

    /**
     * Required in Simple XML, so a document without Currency fails to read there.
     */
    @XmlAttribute(name = "Currency")
    @Attribute(name = "Currency")
    private String currency;

    @XmlValue
    @XmlJavaTypeAdapter(value = CurrencyConverter.class)
    private BigDecimal amount;

    /**
     * Reachable only reflectively, as by XML mappers that create an empty instance before filling
     * its fields.
     */
    @SuppressWarnings("unused")
    private MinimumDeliveryAmount() {
    }

    public MinimumDeliveryAmount(String currency, BigDecimal amount) {
        this.currency = currency;
        this.amount = amount;
    }

    public BigDecimal amount() {
        return amount;
    }

    public String currency() {
        return currency;
    }
}
