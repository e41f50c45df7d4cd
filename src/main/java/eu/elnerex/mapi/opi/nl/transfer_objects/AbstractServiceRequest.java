/*
 * Base for service requests, adding a POSdata element and an optional PrivateData element to the
 * shared message attributes.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.opi.core.shared_transfer_objects.PrivateData;

import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Element;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@NoArgsConstructor
@AllArgsConstructor
public abstract class AbstractServiceRequest extends AbstractMessage {

    /**
     * Builder.Default gives each built request its own PosData, so a built request has one even
     * when the builder never sets it.
     */
    @XmlElement (name = "POSdata")
    @Element (name = "POSdata", required = false)
    @Builder.Default
    private PosData posData = new PosData();

    public PosData posData() {
        return posData;
    }

    /**
     * Has no default, so it stays null unless set, and Simple XML accepts its absence because it
     * is not required.
     */
    @XmlElement (name = "PrivateData")
    @Element (name = "PrivateData", required = false)
    private PrivateData privateData;

    public PrivateData privateData() {
        return privateData;
    }

}
