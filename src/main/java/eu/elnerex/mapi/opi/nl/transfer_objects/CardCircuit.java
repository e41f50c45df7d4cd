/*
 * Maps one card circuit element: the text is the circuit value, and the optional DisplayName and
 * Module attributes describe it.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlValue;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Text;

import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * With no constructor declared, only Java's implicit no-argument one exists, so the XML mappers
 * fill the fields and callers read them through fluent getters.
 */
@Getter
@Accessors(fluent = true)
public class CardCircuit {

    @XmlValue
    @Text(required = false)
    private String cardCircuit;

    @XmlAttribute(name = "DisplayName")
    @Attribute(name = "DisplayName", required = false)
    private String displayName;

    @XmlAttribute(name = "Module")
    @Attribute(name = "Module", required = false)
    private String module;
}
