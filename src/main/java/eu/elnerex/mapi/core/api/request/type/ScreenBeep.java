/*
 * A two-state enum with no text. A DisplayRequest that leaves screenBeep unset holds null, which
 * is neither value.
 */
package eu.elnerex.mapi.core.api.request.type;

/**
 * Whether the terminal beeps when the screen is shown.
 */
public enum ScreenBeep {
    BEEP,
    NO_BEEP
}
