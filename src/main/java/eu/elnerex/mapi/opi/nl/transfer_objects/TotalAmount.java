/*
 * Currency code attribute plus a decimal amount carried as the element's text.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.opi.nl.util.CurrencyConverter;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlValue;
import hidden.jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.math.BigDecimal;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class TotalAmount {

    @XmlAttribute(name = "Currency")
    private String currency;

    /**
     * JAXB converts this field through CurrencyConverter, so the XML text is not a plain
     * BigDecimal string.
     */
    @XmlValue
    @XmlJavaTypeAdapter(CurrencyConverter.class)
    private BigDecimal amount;

    /**
     * Neither value is checked here, so a null currency or amount is kept as given.
     */
    public TotalAmount(String currency, BigDecimal amount) {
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
