/*
 * Checks that a logger added to GarnoMexApiLogging receives logToOpi messages under the tag
 * "OpiLogger", and that removeLogger returns true and stops further delivery.
 */
package com.calderex.phoneposapi.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import loggers.PhonePosLogger;

import org.junit.Test;

public class GarnoMexApiLoggingTest {

    @Test
    public void registeredLoggersGetTheOpiMessagesUntilRemoved() {
        List<String> logged = new ArrayList<>();
        PhonePosLogger logger = (tag, message) -> logged.add(tag + ": " + message);
        GarnoMexApiLogging.addLogger(logger);
        GarnoMexApiLogging.logToOpi("payment started");
        assertTrue(GarnoMexApiLogging.removeLogger(logger));
        GarnoMexApiLogging.logToOpi("not logged");
        // Only the message sent before removal was recorded.
        assertEquals(List.of("OpiLogger: payment started"), logged);
    }
}
