/*
 * Each constant pairs with its OPI text. findByValue maps text back to a constant.
 */
package eu.elnerex.mapi.core.api.response.result;

/**
 * State of the terminal as it reports it; value() is the OPI text.
 */
public enum TerminalState {
    ACTIVE("Active"), INACTIVE("Inactive"), BLOCKED("Blocked"), NOT_INITIALISED("NotInitialised"), UNKNOWN("Unknown");

    private final String value;

    TerminalState(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /** The state with the given text, any case; null when none has it. */
    public static TerminalState findByValue(String value) {
        for (TerminalState state : values()) {
            // The match ignores case, so "active" gives ACTIVE. Text outside the five known values
            // gives null, not UNKNOWN, unlike CardStatus.findByValue, and UNKNOWN comes back only
            // for the text "Unknown".
            if (state.value.equalsIgnoreCase(value)) {
                return state;
            }
        }
        return null;
    }
}
