/*
 * Mutable holder: public fields set by a constructor taking all three, with no null checks, so any
 * field may be null and callers can change them later.
 */
package com.calderex.possupport.facade.data;

/**
 * Result of one phone check: the user and terminal it was collected for, and its status.
 */
public class PhoneData {

    public String username;

    public String terminalID;

    public CheckerStatus status;

    public PhoneData(String username, String terminalID, CheckerStatus status) {
        this.username = username;
        this.terminalID = terminalID;
        this.status = status;
    }
}
