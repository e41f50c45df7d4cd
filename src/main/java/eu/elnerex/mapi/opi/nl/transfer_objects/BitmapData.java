/*
 * Maps one XML element to two fields: its text body becomes the bitmap content and its BitmapHash
 * attribute the hash. Neither mapper requires either part.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlValue;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Text;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
@AllArgsConstructor
@NoArgsConstructor
public class BitmapData {

    /**
     * If the attribute is absent the hash stays null, while the bitmap text may still be set.
     */
    @XmlAttribute(name = "BitmapHash")
    @Attribute(name = "BitmapHash", required = false)
    private String bitmapHash;

    @XmlValue
    @Text(required = false)
    private String bitmapData;
}
