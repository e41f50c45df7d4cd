/*
 * Carries NFC data that the Simple XML annotations map to the optional ReadUID and UID elements,
 * so either field may be null.
 */
package eu.elnerex.mapi.core.api.response.result;

import hidden.org.simpleframework.xml.Element;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@AllArgsConstructor
@Getter
@Setter
@Accessors(fluent = true)
public class NFCData {
    @Element(name = "ReadUID", required = false)
    public Boolean readUID;
    @Element(name = "UID", required = false)
    public String UID;

    /**
     * Each single-argument constructor sets one field and leaves the other null.
     */
    public NFCData(String UID) {
        this.UID = UID;
    }
    public NFCData(Boolean readUID) {
        this.readUID = readUID;
    }

}
