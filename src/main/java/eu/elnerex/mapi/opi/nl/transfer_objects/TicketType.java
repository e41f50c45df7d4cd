/*
 * Maps receipt and DCC offer wire strings to enum constants and back.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import java.util.Optional;

public enum TicketType {
    CUSTOMER_RECEIPT("CustomerReceipt"),
    MERCHANT_RECEIPT("MerchantReceipt"),
    DCC_OFFER("DccOffer");

    private String value;

    TicketType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup in declaration order; a null or unknown value gives an empty
     * Optional.
     */
    public static Optional<TicketType> findByValue(String value) {
        Optional<TicketType> availableTicketType = Optional.empty();

        for (TicketType ticketType : TicketType.values())
            if(ticketType.value().equals(value)) {
                availableTicketType = Optional.of(ticketType);
                break;
            }

        return availableTicketType;
    }
}
