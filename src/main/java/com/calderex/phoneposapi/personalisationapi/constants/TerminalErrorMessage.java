/*
 * Wraps a numeric terminal error code and an update-reminder flag. The constructor derives a
 * coarse InternalError category from the code once. Lombok generates getters for the two annotated
 * fields, and getReason returns the category.
 */
package com.calderex.phoneposapi.personalisationapi.constants;

import lombok.Getter;

public class TerminalErrorMessage
{
	public enum InternalError
    {
        BATTERY_LOW,
        INIT_FAILED,
        SESSION_EXPIRED,
        TERMINAL_CONNECTION_FAILURE,
        UNKNOWN,
        NONE
    }

	@Getter
	private final boolean updateReminder;
	@Getter
	private final int errorCode;
	private final InternalError internalError;

    /**
     * updateReminder defaults to false.
     */
    public TerminalErrorMessage(int errorCode)
    {
        this(errorCode, false);
    }
    public TerminalErrorMessage(int errorCode, boolean updateReminder)
    {
        this.updateReminder = updateReminder;
        this.errorCode = errorCode;
        // The category is fixed here and never recomputed, since every field is final.
        switch (errorCode)
        {
            case 2310:
                internalError = InternalError.BATTERY_LOW;
                break;

            case 2311:
                internalError = InternalError.INIT_FAILED;
                break;

            case 2312:
                internalError = InternalError.TERMINAL_CONNECTION_FAILURE;
                break;

            case 2327:
                internalError = InternalError.SESSION_EXPIRED;
                break;

            // -1 maps to NONE; any code not listed, such as 2313, maps to UNKNOWN.
            case -1:
                internalError = InternalError.NONE;
                break;

            default:
                internalError = InternalError.UNKNOWN;
                break;
        }
    }

    public InternalError getReason()
    {
        return internalError;
    }

    @Override
    public String toString()
    {
        // super.toString is Object's version, so the output starts with the class name and hash
        // code.
        return super.toString() + ", errorCode = " + errorCode + ", internalError = " + internalError +
                ", update reminder received = " + updateReminder;
    }

}
