/*
 * Wraps one shared Gson, which is thread-safe for concurrent use. It writes any object as JSON and
 * reads text back through callbacks rather than a return value.
 */
package util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.time.LocalDate;
import java.util.function.Consumer;

/**
 * JSON text to and from the SDK service's messages.
 */
public final class Serializer {
    // Dates travel as ISO text (the history report request carries one).
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(LocalDate.class, (JsonSerializer<LocalDate>) (date, type, context) -> new JsonPrimitive(date.toString()))
            .create();

    private Serializer() {
    }

    public static String serialize(Object value) {
        return GSON.toJson(value);
    }

    /**
     * Hands the parsed value to onValue, or runs onMissing when the text is absent or unreadable;
     * onDone runs last in both cases.
     */
    public static <T> void deserialize(String json, Class<T> type, Consumer<T> onValue, Runnable onMissing, Runnable onDone) {
        T value = null;
        try {
            // Null text is checked first, so it reaches onMissing without going to Gson.
            value = json == null ? null : GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            value = null;
        }
        // The JSON text "null" also parses to null and so runs onMissing, the same as absent text.
        if (value != null) {
            onValue.accept(value);
        } else {
            onMissing.run();
        }
        // onDone runs after either branch, but if onValue or onMissing throws it is skipped,
        // because there is no finally.
        onDone.run();
    }
}
