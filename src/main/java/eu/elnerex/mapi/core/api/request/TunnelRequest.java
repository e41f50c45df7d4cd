/*
 * Created through the builder or the all-args constructor, which takes the slot first and then the
 * command. The command is held as a raw string.
 */
package eu.elnerex.mapi.core.api.request;

import eu.elnerex.mapi.core.api.response.CardSlotNo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * A command tunnelled through the terminal to the card in the given slot.
 */
@Getter
@Builder
@AllArgsConstructor
@Accessors(fluent = true)
public class TunnelRequest {

    private CardSlotNo cardSlotNo;

    private String command;
}
