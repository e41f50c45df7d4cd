/*
 * Lists the actions or states a terminal can report, each tied to its text value.
 */
package eu.elnerex.mapi.core.api.response.result;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;

@AllArgsConstructor
@Accessors(fluent = true)
@Getter
public enum TerminalAction {
    OK("Ok"),
    DEACTIVATED("Deactivated"),
    DAY_CLOSED("DayClosed"),
    NO_CHANGE("NoChange"),
    INITIALIZING("Initializing"),
    TMS_SESSION("TmsSession"),
    HOST_SESSION("HostSession"),
    LOCAL_MENU("LocalMenu"),
    TAMPER("Tamper"),
    NOT_ENOUGH_MEMORY("NotEnoughMemory"),
    HARDWARE_PROBLEM("HardwareProblem"),
    REPRINT_TICKET("ReprintTicket"),
    /**
     * OTHER is matched only by the text "Other", while UNKNOWN is also the fallback for any
     * unmatched text.
     */
    OTHER("Other"),
    UNKNOWN("Unknown");

    private String value;

    /**
     * Scans the constants in declaration order and returns the one whose value equals the input
     * exactly. Case differences, null or unlisted text all map to UNKNOWN: "DayClosed" gives
     * DAY_CLOSED, but "dayclosed" gives UNKNOWN.
     */
    public static TerminalAction findByValue(String value) {
        for (TerminalAction termAction : TerminalAction.values()) {
            if (termAction.value().equals(value)) {
                return termAction;
            }
        }
        return TerminalAction.UNKNOWN;
    }

}
