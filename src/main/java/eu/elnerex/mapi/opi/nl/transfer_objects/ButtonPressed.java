/*
 * Filled by the XML binders from a response; with no setter and no constructor argument, name
 * stays null unless the Name attribute was present.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.org.simpleframework.xml.Attribute;

/**
 * The button the customer pressed on a window, by its Name attribute.
 */
public class ButtonPressed {

    @XmlAttribute(name = "Name")
    @Attribute(name = "Name", required = false)
    private String name;

    public String name() {
        return name;
    }
}
