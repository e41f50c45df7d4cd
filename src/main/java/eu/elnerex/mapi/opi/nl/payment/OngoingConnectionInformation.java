/*
 * Immutable holder of one OpiConnectionManager, fixed at construction and exposed through the
 * Lombok-generated getter.
 */
package eu.elnerex.mapi.opi.nl.payment;

import lombok.Getter;

/**
 * The connection of the flow that runs now, so an abort can be sent over it.
 */
@Getter
public class OngoingConnectionInformation {

    private final OpiConnectionManager opiConnectionManager;

    public OngoingConnectionInformation(OpiConnectionManager opiConnectionManager) {
        this.opiConnectionManager = opiConnectionManager;
    }
}
