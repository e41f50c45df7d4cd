package com.calderex.phonepossdktest;

import java.io.IOException;

import standin.TransactionStore;
import standin.engine.OpiDeEngineServer;
import standin.history.HistoryServer;

/**
 * Starts and stops the stand-ins of stubs/ on loopback for the start and the tests: the payment
 * engine's OPI-DE server and the transaction-history server, over one transaction store.
 */
public final class StandIns {

    private StandIns() {
    }

    public static void start() throws IOException {
        TransactionStore.clear();
        OpiDeEngineServer.start();
        HistoryServer.start();
    }

    public static void stop() {
        HistoryServer.stop();
        OpiDeEngineServer.stop();
    }
}
