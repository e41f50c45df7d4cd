/*
 * Holds the card reported in a payment; cardCircuit() and pan() return the brand and the masked
 * number under those other names.
 */
package eu.elnerex.mapi.opi.nl.domain;

import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * The card of a payment as the terminal reports it: brand (card circuit) and masked number.
 */
@Builder
@Getter
@Accessors(fluent = true)
public class PaymentCard {

    private String brand;
    private String maskedNumber;
    private String expiryDate;

    public String cardCircuit() {
        return brand;
    }

    public String pan() {
        return maskedNumber;
    }
}
