/*
 * Represents an event with an optional EventType attribute, whose only constant is WindowResponse,
 * and an optional EventData payload, exposed through fluent getters.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@NoArgsConstructor
@AllArgsConstructor
@Accessors(fluent = true)
public class Event {

    public enum EventType {
        WindowResponse
    }

    /**
     * Typed as the enum rather than a string, so the attribute text must match the constant name
     * WindowResponse to bind.
     */
    @XmlAttribute(name = "EventType")
    @Attribute(name = "EventType", required = false)
    @Getter
    private EventType type;

    @XmlElement(name = "EventData")
    @Element(name = "EventData", required = false)
    @Getter
    private EventData eventData;

}
