/*
 * Supplies and checks the workstation id. id() falls back to DEFAULT_ID, and validateWorkstationId
 * rejects a set id outside the allowed pattern.
 */
package eu.elnerex.mapi.core;

import eu.elnerex.mapi.core.payment.ValidationException;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;

/**
 * The workstation id that every OPI request carries.
 */
public final class Workstation {

    public static final String DEFAULT_ID = "1";

    private Workstation() {
    }

    /** The terminal's own id, or the default when it has none. */
    public static String id(String workstationId) {
        // For example, null gives "1", "" gives "1" and "POS-7" stays "POS-7". A blank " " is kept
        // as it is, because isEmpty does not trim.
        return workstationId == null || workstationId.isEmpty() ? DEFAULT_ID : workstationId;
    }

    /**
     * An id, when given, is 1 to 32 letters, digits, '-' or '_'.
     */
    public static void validateWorkstationId(ExternalTerminal terminal) throws ValidationException {
        String id = terminal.workstationId();
        // A null id passes untouched. An empty id fails, since {1,32} needs at least one
        // character, even though id() would map "" to the default.
        if (id != null && !id.matches("[A-Za-z0-9_-]{1,32}")) {
            throw new ValidationException(MAPIError.WORKSTATION_ID_INVALID);
        }
    }
}
