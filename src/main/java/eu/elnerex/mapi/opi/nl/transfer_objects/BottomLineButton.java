/*
 * Holds a single Name attribute that the Simple XML binder treats as optional; the no-arg
 * constructor serves the binders, and the other one builds a button to send.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.org.simpleframework.xml.Attribute;

/**
 * The button shown on a window's bottom line, by its Name attribute.
 */
public class BottomLineButton {

    @XmlAttribute(name = "Name")
    @Attribute(name = "Name", required = false)
    private String name;

    public BottomLineButton() {
    }

    public BottomLineButton(final String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}
