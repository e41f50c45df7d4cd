/*
 * Converts card circuits between core types and OPI-NL transfer objects through two static
 * overloads of fromCardCircuit, one for each direction; no instance is ever made.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.payment.CardCircuit;
import eu.elnerex.mapi.core.payment.CardCircuits;

/**
 * Card circuits between the library and the OPI-NL messages, which name a circuit by its name.
 */
public final class CardCircuitStateMachine {

    private CardCircuitStateMachine() {
    }

    /** A circuit as a request's CardCircuitCollection names it. */
    public static String fromCardCircuit(CardCircuit cardCircuit) {
        return cardCircuit.name();
    }

    /** A circuit of a response's CardCircuitCollection. */
    public static CardCircuits fromCardCircuit(eu.elnerex.mapi.opi.nl.transfer_objects.CardCircuit cardCircuit) {
        // The transfer object's circuit string goes through CardCircuit.from, while the display
        // name and module pass over unchanged.
        return new CardCircuits(cardCircuit.displayName(), cardCircuit.module(), CardCircuit.from(cardCircuit.cardCircuit()));
    }
}
