/*
 * Carries one line of additional text to and from XML; each field has both a JAXB-style and a
 * Simple XML annotation, so either binder maps it the same way.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlValue;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Text;

/**
 * One Text entry of an additional text: the line itself and an optional Description attribute.
 */
public class AdditionalText {

    /**
     * The line is the element's text content, not a child element; when the text is absent the
     * field stays null.
     */
    @XmlValue
    @Text(required = false)
    private String text;

    @XmlAttribute(name = "Description")
    @Attribute(name = "Description", required = false)
    private String description;

    public AdditionalText() {
    }

    public AdditionalText(final String text, final String description) {
        this.text = text;
        this.description = description;
    }

    public String text() {
        return text;
    }

    public String description() {
        return description;
    }
}
