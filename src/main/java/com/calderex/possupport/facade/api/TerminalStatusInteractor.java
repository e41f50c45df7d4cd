package com.calderex.possupport.facade.api;

import android.content.Context;

/**
 * Reads and updates an integer terminal status for a context; the update returns a boolean.
 */
public interface TerminalStatusInteractor {
    int retrieveStatus(Context context);

    boolean updateTerminalStatus(int status, Context context);
}
