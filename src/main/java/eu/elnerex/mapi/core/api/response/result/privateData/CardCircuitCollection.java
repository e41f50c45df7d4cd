/*
 * Maps a list of card circuit names, written as repeated inline CardCircuit elements, plus an
 * optional CardCircuitState attribute.
 */
package eu.elnerex.mapi.core.api.response.result.privateData;

import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.ElementList;

import java.util.ArrayList;
import java.util.List;

public class CardCircuitCollection {

    @ElementList(entry = "CardCircuit", inline = true, required = false)
    public List<String> cardCircuits = new ArrayList<>();

    @Attribute(name = "CardCircuitState", required = false)
    public String cardCircuitState;

    /**
     * Replaces the default empty list with the given one, which may be null; the no-argument
     * constructor keeps the empty ArrayList.
     */
    public CardCircuitCollection(List<String> cardCircuits, String cardCircuitState) {
        this.cardCircuits = cardCircuits;
        this.cardCircuitState = cardCircuitState;
    }

    public CardCircuitCollection() {
    }
}
