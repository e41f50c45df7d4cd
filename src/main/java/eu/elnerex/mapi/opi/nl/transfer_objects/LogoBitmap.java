/*
 * Pairs an optional logo Name attribute with an optional BitmapData element; an instance is
 * created empty for XML binding or through the two-argument constructor.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
@NoArgsConstructor
public class LogoBitmap {

    @XmlElement(name = "BitmapData")
    @Element(name = "BitmapData", required = false)
    private BitmapData bitmapData;

    @XmlAttribute(name = "Name")
    @Attribute(name = "Name", required = false)
    private String name;

    /**
     * Arguments take the name first and the bitmap data second, the reverse of the field order.
     */
    public LogoBitmap(String name, BitmapData bitmapData) {
        this.name = name;
        this.bitmapData = bitmapData;
    }

}
