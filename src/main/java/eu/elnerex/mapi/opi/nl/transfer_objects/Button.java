/*
 * Maps a core request button to the XML form sent to the terminal: name and key beep become
 * attributes and the value becomes text content. It has no getters, so the private fields are
 * reached only through the XML binders.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.core.api.request.type.KeyBeep;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlValue;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Text;

/**
 * A window button as sent to the terminal, copied from the request's button.
 */
public class Button {

    @XmlAttribute(name = "Name")
    @Attribute(name = "Name", required = false)
    private String name;

    @XmlAttribute(name = "KeyBeep")
    @Attribute(name = "KeyBeep", required = false)
    private KeyBeep keyBeep;

    @XmlValue
    @Text(required = false)
    private String value;

    public Button() {
    }

    public Button(final eu.elnerex.mapi.core.api.request.type.Button button) {
        this.name = button.name();
        this.keyBeep = button.keyBeep();
        this.value = button.value();
    }
}
