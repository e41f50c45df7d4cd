/*
 * An immutable description of one screen, built with SuperBuilder so subclass builders can add
 * fields. Every field is a reference type, so anything left unset is null.
 */
package eu.elnerex.mapi.core.api.request;

import eu.elnerex.mapi.core.api.request.type.Button;
import eu.elnerex.mapi.core.api.request.type.ScreenBeep;

import java.util.List;

import lombok.Getter;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * A window the terminal shows: its name, lines and buttons (OPI-NL).
 */
@Getter
@SuperBuilder
@Accessors(fluent = true)
public class DisplayRequest {
    private final String name;
    /**
     * The boxed Integer keeps "not given" (null) apart from an explicit 0.
     */
    private final Integer timeout;
    private final Boolean delayedResponse;
    private final ScreenBeep screenBeep;
    private final List<String> displayLines;
    /**
     * The button list can be null rather than empty when no buttons are set.
     */
    private final List<Button> buttons;
    private final String bottomLineButton;
    private final String eReceiptUrl;
}
