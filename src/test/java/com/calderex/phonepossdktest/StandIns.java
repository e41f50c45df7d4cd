/*
 * Test-only lifecycle helpers. start and stop bracket OpiDeEngineServer and HistoryServer, and
 * bindTerminalHelper makes bindService calls for TerminalHelperService return a
 * TerminalHelperStandIn binder.
 */
package com.calderex.phonepossdktest;

import android.content.ComponentName;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.TransactionStore;
import standin.engine.OpiDeEngineServer;
import standin.helper.TerminalHelperStandIn;
import standin.history.HistoryServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts and stops the stand-ins of stubs/ on loopback for the start and the tests: the payment
 * engine's OPI-DE server and the transaction-history server, over one transaction store.
 */
public final class StandIns {

    private StandIns() {
    }

    public static void start() throws IOException {
        // Cleared before the servers start, so the engine and the history server begin from an
        // empty store.
        TransactionStore.clear();
        OpiDeEngineServer.start();
        HistoryServer.start();
    }

    public static void stop() {
        // Stops the servers in the reverse of their start order.
        HistoryServer.stop();
        OpiDeEngineServer.stop();
    }

    /**
     * Binds the TerminalHelperService stand-in under the component the client asks for: the SDK
     * app's service in the given package (Robolectric's bind-service shadow).
     */
    public static TerminalHelperStandIn bindTerminalHelper(String packageName) {
        TerminalHelperStandIn service = Robolectric.setupService(TerminalHelperStandIn.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(packageName, "com.calderex.sdkphonepos.TerminalHelperService"), service.onBind(null));
        return service;
    }
}
