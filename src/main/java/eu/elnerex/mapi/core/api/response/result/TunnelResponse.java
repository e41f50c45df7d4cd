/*
 * An immutable tunnel answer: the slot, the card's raw response string and the card status. Any
 * value that is not set stays null.
 */
package eu.elnerex.mapi.core.api.response.result;

import eu.elnerex.mapi.core.api.response.CardSlotNo;
import eu.elnerex.mapi.core.api.response.CardStatus;

import lombok.Builder;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * The answer of a card tunnelled through the terminal.
 */
@Getter
@Builder
@ToString
@Accessors(fluent = true)
public class TunnelResponse {
    private final CardSlotNo cardSlotNo;
    private final String response;
    private final CardStatus cardStatus;
}
