/*
 * Describes a payment card by its card circuit, PAN, PAN hash and expiry date, built through the
 * Lombok builder or either constructor. Lombok adds fluent accessors such as pan() next to the
 * explicit get-style accessors, and cardCircuit() returns the card field under its circuit name.
 */
package eu.elnerex.mapi.core.payment;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@lombok.Builder
@Getter
@Accessors(fluent = true)
@NoArgsConstructor
@AllArgsConstructor
public class PaymentCard {

    private String card; // cardCircuit

    private String pan;


    private String panHash;


    private String expiryDate;


    public String cardCircuit() {
        return card;
    }

    public String getCard() {
        return card;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getPan() {
        return pan;
    }

    public String getPanHash() {
        return panHash;
    }

    @Override
    public String toString() {
        return "PaymentCard{cardCircuit=" + card + ", pan='" + pan + "', panHash='" + panHash
                + "', expiryDate='" + expiryDate + "'}";
    }
}
