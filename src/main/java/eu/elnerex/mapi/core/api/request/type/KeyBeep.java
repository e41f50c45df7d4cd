/*
 * A two-state enum that carries no text, unlike the OPI enums with value().
 */
package eu.elnerex.mapi.core.api.request.type;

/**
 * Whether the terminal beeps when the button's key is pressed.
 */
public enum KeyBeep {
    BEEP,
    NO_BEEP
}
