/*
 * Groups a barcode's bitmap with its type and number as three optional child elements, named
 * BitmapData, BarcodeType and BarcodeNr. Lombok supplies fluent getters named after the fields and
 * an all-fields constructor taking them in declaration order.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Element;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
@AllArgsConstructor
@NoArgsConstructor
public class BarcodeBitmap {

    /**
     * This nested element carries its own hash attribute and text body.
     */
    @XmlElement(name = "BitmapData")
    @Element(name = "BitmapData", required = false)
    private BitmapData bitmapData;

    @XmlElement(name = "BarcodeType")
    @Element(name = "BarcodeType", required = false)
    private String barcodeType;

    @XmlElement(name = "BarcodeNr")
    @Element(name = "BarcodeNr", required = false)
    private String barcodeNr;

}
