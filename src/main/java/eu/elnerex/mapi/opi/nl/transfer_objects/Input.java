/*
 * Describes an input result with a device target, a result state, an optional command and one
 * typed input value (string, number or boolean); both constructors are private, so other code
 * creates instances only through the Lombok builder.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.Path;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

@Builder
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@Accessors(fluent = true)
public class Input {

    @XmlAttribute(name = "InDeviceTarget")
    @Attribute(name = "InDeviceTarget", required = false)
    private String inDeviceTarget;

    @XmlElement(name = "Command")
    @Element(name = "Command", required = false)
    @Getter
    private Command command;

    @XmlAttribute(name = "InResult")
    @Attribute(name = "InResult", required = false)
    private String inResult;

    @XmlElement(name = "InString")
    @Element(name = "InString", required = false)
    @Path("InputValue")
    private String inString;

    @XmlElement(name = "InNumber")
    @Element(name = "InNumber", required = false)
    @Path("InputValue")
    private Integer inNumber;

    @XmlElement(name = "InBoolean")
    @Element(name = "InBoolean", required = false)
    @Path("InputValue")
    private Boolean inBoolean;

    private Input() {
    }

    public String inDeviceTarget() {
        return inDeviceTarget;
    }

}
