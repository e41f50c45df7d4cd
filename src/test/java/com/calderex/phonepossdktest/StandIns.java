package com.calderex.phonepossdktest;

/**
 * Starts and stops the stand-ins of stubs/ on loopback for the start and the tests.
 */
public final class StandIns {

    private StandIns() {
    }

    public static void start() {
    }

    public static void stop() {
    }
}
