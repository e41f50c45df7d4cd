/*
 * Terminal ID and STAN attributes of a response, read-only after construction.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.org.simpleframework.xml.Attribute;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

/**
 * The private no-arg constructor lets the XML binders create an instance and fill fields
 * reflectively, while other code must supply both values.
 */
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class TerminalResponse {

    @Attribute(name = "TerminalID", required = false)
    @XmlAttribute(name = "TerminalID")
    private String terminalId;

    @Attribute(name = "STAN", required = false)
    @XmlAttribute(name = "STAN")
    private String stan;

    // Leaves both fields unset; the argument is ignored.
    private TerminalResponse(String terminalId) {
    }

    /**
     * Both values may be null; on the Simple XML side both attributes are optional.
     */
    public TerminalResponse(String terminalId, String stan) {
        this.terminalId = terminalId;
        this.stan = stan;
    }

    public String stan() {
        return stan;
    }

    public String terminalId() {
        return terminalId;
    }
}
