/*
 * Sums up payments for one card circuit. Acquirer, CardCircuit and NumberOfPayments are
 * attributes, and the summed amount is a TotalAmount child element that Simple XML converts
 * through TotalAmountConverter.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.opi.nl.util.TotalAmountConverter;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.convert.Convert;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * Only a no-argument constructor exists, so instances come from the XML mappers filling the
 * fields.
 */
@Getter
@Accessors(fluent = true)
@NoArgsConstructor
public class CircuitTotal {
    @XmlAttribute(name = "Acquirer")
    @Attribute(name = "Acquirer", required = false)
    private String acquirer;

    @XmlAttribute(name = "CardCircuit")
    @Attribute(name = "CardCircuit", required = false)
    private String cardCircuit;

    /**
     * Kept as the raw attribute text, so a caller turning it into a number must handle an absent
     * or non-numeric value itself.
     */
    @XmlAttribute(name = "NumberOfPayments")
    @Attribute(name = "NumberOfPayments", required = false)
    private String numberOfPayments;

    @XmlElement(name = "TotalAmount")
    @Element(name = "TotalAmount", required = false)
    @Convert(TotalAmountConverter.class)
    private TotalAmount totalAmount;
}
