/*
 * Sends a list of card circuit names, each written as a CardCircuit element directly inside the
 * parent; it is built only through the all-fields constructor.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.org.simpleframework.xml.ElementList;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;

@AllArgsConstructor
@Getter
@Accessors(fluent = true)
public class RequestCardCircuitCollection {

    @ElementList(entry = "CardCircuit", inline = true, required = false)
    private List<String> cardCircuitCollection;

}
