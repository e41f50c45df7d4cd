package com.calderex.possupport.facade.api;

import android.content.Context;
import android.content.Intent;

import com.calderex.possupport.facade.data.TerminalStateData;

/**
 * View side of the personalization flow: receives the user-existence result and terminal state
 * updates, and supplies a Context and a monitoring service Intent.
 */
public interface PersonalizationV3View {
    void onUserExistsRetrieved(String result, String message);

    Context returnContext();

    void onTerminalStatusUpdated(TerminalStateData terminalStateData);

    Intent provideMonitoringServiceIntent();
}
