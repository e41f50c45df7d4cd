/*
 * Terminal status codes, each tied to an int. from scans the values in declaration order and
 * returns the first whose status matches.
 */
package com.calderex.phoneposapi.personalisationapi.constants;

public enum TerminalState
{
    STATUS_TERMINAL_OPERATIONAL(0),
    STATUS_PERSONALIZATION_NOT_DONE_YET(1),
    STATUS_TERMINAL_NOT_OPERATIONAL(2),
    STATUS_PERSONALIZATION_IN_PROGRESS(3),
    STATUS_APP_IS_OUTDATED(102);
    public final int status;

    private TerminalState(int status)
    {
        this.status = status;
    }

    public static TerminalState from(int status)
    {
        for (TerminalState value : values())
        {
            if (value.status == status)
            {
                return value;
            }
        }
        // Unmatched codes such as 4 return null, so callers must check before use.
        return null;
    }
}
