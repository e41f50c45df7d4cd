package eu.elnerex.mapi.opi.de.payment;

import hidden.org.simpleframework.xml.Attribute;

import lombok.AllArgsConstructor;
import lombok.Generated;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
public class Terminal {

    @Attribute(name = "TerminalID", required = false)
    private String terminalID;

    /**
     * System Trace Audit Number
     */
    @Attribute(name = "STAN", required = false)
    private String stan;

    @Generated
    public String stan() {
        return stan;
    }


    @Generated
    public String terminalID() {
        return terminalID;
    }
}
