package com.prinevia;

import android.content.Context;

import com.prinevia.zdetection.api.v1.enums.ThreatCategory;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the threat-detection SDK's response table (the SDK is not served here): it knows no
 * threat type until a test puts an entry, and it assigns no category.
 */
public class ThreatResponseManager {
    public static final String DEFAULT_DESCRIPTION = "No response configured";

    private final Map<Integer, ThreatResponseEntry> entries = new HashMap<>();

    public ThreatResponseEntry getEntry(int threatType) {
        return entries.get(threatType);
    }

    /** For tests: configures the response that a threat type describes. */
    public void putEntry(int threatType, String description) {
        entries.put(threatType, new ThreatResponseEntry(new Response(description)));
    }

    public String getDefaultDescription(Context context) {
        return DEFAULT_DESCRIPTION;
    }

    public ThreatCategory getThreatCategory(int threatType) {
        return null;
    }

    public static class ThreatResponseEntry {
        public final Response response;

        public ThreatResponseEntry(Response response) {
            this.response = response;
        }
    }

    public static class Response {
        public final String description;

        public Response(String description) {
            this.description = description;
        }
    }
}
