package com.prinevia.zdeviceevents;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the threat-detection SDK's device-event channel (the SDK is not served here): keeps
 * the submitted event names.
 */
public final class ZDeviceEvents {
    private static final ZDeviceEvents INSTANCE = new ZDeviceEvents();

    public final List<String> submitted = new ArrayList<>();

    public static ZDeviceEvents getInstance() {
        return INSTANCE;
    }

    public synchronized void submit(String event) {
        submitted.add(event);
    }
}
