/*
 * Holds an identification string as element text plus optional Hardware and SerialNumber
 * attributes, built through a hand-written single-use Builder and read through fluent getters.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlValue;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Text;

import lombok.Getter;
import lombok.experimental.Accessors;

@Accessors(fluent = true)
@Getter
public class Identification {

    @XmlValue
    @Text(required = false)
    private String identification;

    @XmlAttribute(name = "Hardware")
    @Attribute(name = "Hardware", required = false)
    private String hardware;

    @XmlAttribute(name = "SerialNumber")
    @Attribute(name = "SerialNumber", required = false)
    private String serialNumber;

    /**
     * Each Builder wraps one instance, and its setters write straight into it. build hands that
     * instance over and clears the reference, so a later setter call throws NullPointerException
     * and a second build returns null.
     */
    public static class Builder {
        private Identification underConstruction = new Identification();

        public Identification build() {
            Identification result = underConstruction;
            underConstruction = null;
            return result;
        }

        public Builder hardware(String hardware) {
            underConstruction.hardware = hardware;
            return this;
        }

        public Builder serialNumber(String serialNumber) {
            underConstruction.serialNumber = serialNumber;
            return this;
        }

        public Builder value(String value) {
            underConstruction.identification = value;
            return this;
        }
    }
}
