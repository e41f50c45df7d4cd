/*
 * Request outcomes whose toString and from convert to and from the OPI text, so that text, not
 * name(), is what matches terminal data.
 */
package eu.elnerex.mapi.core.requests;

/**
 * Outcome of a terminal request; toString() gives the OPI text of the state.
 */
public enum ResultState {
    SUCCESS("Success"), FAILURE("Failure"), ABORTED("Aborted"), TIMED_OUT("TimedOut"),
    DEVICE_UNAVAILABLE("DeviceUnavailable"), COMMUNICATION_ERROR("CommunicationError"),
    PRINT_LAST_TICKET("PrintLastTicket"), TERMINAL_ALREADY_ACTIVATED("TerminalAlreadyActivated"),
    VALIDATION_ERROR("ValidationError"), UNKNOWN("Unknown");

    private final String value;

    ResultState(String value) {
        this.value = value;
    }

    /**
     * TIMED_OUT prints as "TimedOut" while name() stays "TIMED_OUT".
     */
    @Override
    public String toString() {
        return value;
    }

    /**
     * Matches the OPI text ignoring case; a null or unknown text reads as UNKNOWN.
     */
    public static ResultState from(String value) {
        for (ResultState state : values()) {
            // Case is ignored, so "timedout" gives TIMED_OUT, and because the fallback is a
            // constant callers need no null check on the result.
            if (state.value.equalsIgnoreCase(value)) {
                return state;
            }
        }
        return UNKNOWN;
    }
}
