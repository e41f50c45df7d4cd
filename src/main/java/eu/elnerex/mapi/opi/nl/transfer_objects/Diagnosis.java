/*
 * Carries optional diagnostic text from the Module, HostDeclineReason and TerminalDeclineReason
 * attributes; it exposes fluent getters only, so its values are set by the XML mappers.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.org.simpleframework.xml.Attribute;

import lombok.Getter;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
public class Diagnosis {

    @XmlAttribute(name = "Module")
    @Attribute(name = "Module", required = false)
    private String module;

    @XmlAttribute(name = "HostDeclineReason")
    @Attribute(name = "HostDeclineReason", required = false)
    private String hostDeclineReason;

    @XmlAttribute(name = "TerminalDeclineReason")
    @Attribute(name = "TerminalDeclineReason", required = false)
    private String terminalDeclineReason;
}
