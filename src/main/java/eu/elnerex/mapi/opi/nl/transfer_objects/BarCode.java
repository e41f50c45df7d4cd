/*
 * Holds one barcode for both the JAXB and the Simple XML mappers: the number is the element's text
 * and the type is an optional Type child element.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.jakarta.xml.bind.annotation.XmlValue;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.Text;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
@AllArgsConstructor
@NoArgsConstructor
public class BarCode {
    @XmlElement(name = "Type")
    @Element(name = "Type", required = false)
    private String barcodeType;

    /**
     * Both fields are optional, so either fluent getter may return null.
     */
    @XmlValue
    @Text(required = false)
    private String barcodeNr;
}
