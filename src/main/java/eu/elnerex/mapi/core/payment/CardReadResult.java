/*
 * Card-read outcome that adds circuit, expiry, three track strings and hash data to the inherited
 * Result fields, with fluent getters and setters and a builder.
 */
package eu.elnerex.mapi.core.payment;

import eu.elnerex.mapi.core.Result;
import eu.elnerex.mapi.core.requests.ResultState;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@Accessors(fluent = true)
@SuperBuilder
@ToString
public class CardReadResult extends Result {

    private String cardCircuit;

    private String expiryDate;

    private String track1;

    private String track2;

    private String track3;

    private String hashData;

    /**
     * Sets only the inherited state, so every card field stays null until a setter or the builder
     * fills it.
     */
    public CardReadResult(ResultState state) {
        this.state = state;
    }
}
