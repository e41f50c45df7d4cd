/*
 * One shared Gson instance serialises every value. toJson, format and serialize are the same call,
 * so the output matches whichever name a caller uses.
 */
package formatting;

import com.google.gson.Gson;

/**
 * JSON text of an object, for logs and for the service messages.
 */
public final class JsonFormatter {
    private static final Gson GSON = new Gson();

    private JsonFormatter() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static String format(Object value) {
        return toJson(value);
    }

    public static String serialize(Object value) {
        return toJson(value);
    }
}
