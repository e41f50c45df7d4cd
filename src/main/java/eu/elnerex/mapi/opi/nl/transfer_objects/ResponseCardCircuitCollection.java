/*
 * Reads the CardCircuit elements of a response into CardCircuit objects; the no-argument
 * constructor lets the XML reader create an empty instance before filling the list.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.ElementList;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Accessors(fluent = true)
public class ResponseCardCircuitCollection {

    @XmlElement(name = "CardCircuit")
    @ElementList(entry = "CardCircuit", inline = true, required = false)
    private List<CardCircuit> cardCircuits;
}
