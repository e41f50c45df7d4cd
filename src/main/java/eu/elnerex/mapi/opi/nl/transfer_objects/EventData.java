/*
 * Lombok adds a no-arg constructor for the binders, an all-args constructor and a fluent
 * windowResponse() getter; the field is null when the element is missing.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Element;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * Data of an Event: for a WindowResponse event, the window's response.
 */
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Accessors(fluent = true)
public class EventData {

    @XmlElement(name = "WindowResponse")
    @Element(name = "WindowResponse", required = false)
    private WindowResponse windowResponse;
}
