/*
 * Builds a fresh Gson on every call and returns its JSON text for the value.
 */
package json;

import com.google.gson.Gson;

/**
 * JSON text of an object.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }
}
