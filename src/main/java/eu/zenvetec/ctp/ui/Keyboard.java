/*
 * Loads named keyboard layouts and key designs from JSON raw resources. A layout gives the grid
 * size and each key's cell and span. A design maps key codes to text or drawable designs built
 * from layout templates. getKey falls back in two steps: a missing design gives a default text
 * key, and a key missing from a design gives a text key in that design's template. getLayout falls
 * back to "ctp" and throws only if that layout is also absent. The add methods merge more JSON in,
 * and any parse failure becomes a RuntimeException.
 */
package eu.zenvetec.ctp.ui;

import android.content.Context;
import android.view.KeyEvent;

import eu.zenvetec.ctp.common.CommonLayouts;
import eu.zenvetec.ctp.common.CommonResourceIds;
import eu.zenvetec.ctp.ui.KeyboardView.DrawableDesign;
import eu.zenvetec.ctp.ui.KeyboardView.KeyDesign;
import eu.zenvetec.ctp.ui.KeyboardView.TextDesign;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Keyboard {
    private final Logger logger = LoggerFactory.getLogger(Keyboard.class);
    public static final String defaultLayoutName = "ctp";
    /**
     * Both maps are mutable HashMaps, so the add methods can merge into them; an entry with a name
     * that already exists replaces the earlier one.
     */
    private final Map<String, KeyboardLayout> layouts;
    private final Map<String, KeyboardDesign> designs;

    public Keyboard(Context context) {
        this(context, CommonResourceIds.keyboardLayouts, CommonResourceIds.keyboardDesigns);
    }

    /**
     * Both resources are read and parsed here; a missing resource or bad JSON throws, so no
     * half-loaded keyboard is ever built.
     */
    public Keyboard(Context context, int layoutResourceId, int designResourceId) {
        layouts = loadLayouts(readRawResource(context, layoutResourceId));
        designs = loadDesigns(context, readRawResource(context, designResourceId));
    }

    /**
     * designData has the same JSON shape as the designs resource; the merge replaces designs of
     * the same name as a whole, not key by key.
     */
    public void addDesigns(Context context, String designData) {
        designs.putAll(loadDesigns(context, designData));
    }

    public void addLayouts(String layoutData) {
        layouts.putAll(loadLayouts(layoutData));
    }

    /**
     * For example, an unknown design name with KEYCODE_5 gives a text design using the default
     * keyboardKeyText template and the label "5".
     */
    public KeyDesign getKey(String designName, int keyCode) {
        KeyboardDesign design = designs.get(designName);

        if (design == null) {
            return defaultKey(keyCode);
        }

        KeyDesign keyDesign = design.keyDesigns.get(keyCode);

        if (keyDesign != null) {
            return keyDesign;
        }

        // A key that the design does not list still uses that design's text template. Codes that
        // keyLabel does not know get an empty label.
        return new TextDesign(design.textTemplate, KeyboardKey.keyLabel(keyCode));
    }

    public KeyboardLayout getLayout(String name) {
        KeyboardLayout result = layouts.get(name);

        // The recursion goes at most one level deep: a missing name retries with "ctp", and a
        // missing "ctp" throws instead of recursing again.
        if (result == null) {
            if (defaultLayoutName.equals(name)) {
                logger.error("No keyboard layouts available: {}", String.join(",", layouts.keySet()));
                throw new RuntimeException("No keyboard layout available");
            } else {
                return getLayout(defaultLayoutName);
            }
        }

        return result;
    }

    private KeyboardLayout parseLayout(JSONObject keyboardLayoutJson) throws JSONException {
        KeyboardLayout layout = new KeyboardLayout();
        // rows, columns, code, row and col are required, and getInt throws JSONException if one is
        // missing. The spans are optional; for example, {"code":8,"row":0,"col":1} gets a rowSpan
        // and a columnSpan of 1.
        layout.rows = keyboardLayoutJson.getInt("rows");
        layout.columns = keyboardLayoutJson.getInt("columns");

        JSONArray keysJson = keyboardLayoutJson.getJSONArray("keys");

        for (int i = 0; i < keysJson.length(); ++i) {
            JSONObject keyJson = keysJson.getJSONObject(i);

            KeyboardKey key = new KeyboardKey(keyJson.getInt("code"));

            key.row = keyJson.getInt("row");
            key.column = keyJson.getInt("col");

            key.rowSpan = keyJson.optInt("rowspan", 1);
            key.columnSpan = keyJson.optInt("colspan", 1);

            // Keys keep the order they have in the JSON array.
            layout.keys.add(key);
        }

        return layout;
    }

    private Map<String, KeyboardLayout> loadLayouts(String data) {
        Map<String, KeyboardLayout> keyboardDefinitions = new HashMap<>();

        try {
            JSONObject keyboardDefinitionsJson = new JSONObject(data);

            // Each top-level member names a layout, and its value must be an object.
            for (Iterator<String> it = keyboardDefinitionsJson.keys(); it.hasNext(); ) {
                String name = it.next();
                KeyboardLayout definition = parseLayout(keyboardDefinitionsJson.getJSONObject(name));

                keyboardDefinitions.put(name, definition);
            }
        } catch (JSONException e) {
            logger.error("Failed to load layout {} due to: ", data, e);
            throw new RuntimeException(e);
        }

        return keyboardDefinitions;
    }

    private Map<String, KeyboardDesign> loadDesigns(Context context, String designData) {
        try {
            JSONObject designsJson = new JSONObject(designData);

            Map<String, KeyboardDesign> designs = new HashMap<>();

            for (Iterator<String> it = designsJson.keys(); it.hasNext(); ) {
                String designName = it.next();
                JSONObject designJson = designsJson.getJSONObject(designName);

                KeyboardDesign design = parseDesign(context, designJson);

                designs.put(designName, design);
            }

            return designs;
        } catch (JSONException e) {
            logger.error("Failed to load designs {} due to: ", designData, e);
            throw new RuntimeException(e);
        }
    }

    private static KeyDesign defaultKey(int keyCode) {
        return new TextDesign(CommonLayouts.keyboardKeyText, KeyboardKey.keyLabel(keyCode));
    }

    /**
     * Templates are resolved before the keys because each key design captures the template id at
     * the moment it is created. Without a templates block, the KeyboardDesign defaults apply.
     */
    private static KeyboardDesign parseDesign(Context context, JSONObject designJson) throws JSONException {
        KeyboardDesign designs = new KeyboardDesign();

        JSONObject templates = designJson.optJSONObject("templates");
        if (templates != null) {

            if (templates.has("text")) {
                designs.textTemplate = getResourceId(context, templates.getString("text"), "layout");
            }

            if (templates.has("drawable")) {
                designs.drawableTemplate = getResourceId(context, templates.getString("drawable"), "layout");
            }
        }

        JSONObject keysJson = designJson.getJSONObject("keys");

        for (Iterator<String> it = keysJson.keys(); it.hasNext(); ) {
            // Member names must be decimal integers. Otherwise parseInt throws
            // NumberFormatException, which the JSONException handler in loadDesigns does not
            // catch.
            int keyCode = Integer.parseInt(it.next(), 10);

            JSONObject keyJson = keysJson.getJSONObject(String.valueOf(keyCode));

            String type = keyJson.getString("type");

            // A type other than text or drawable adds nothing, so that key falls back to the text
            // path in getKey.
            switch (type) {
                case "text": {
                    designs.keyDesigns.put(keyCode, new TextDesign(designs.textTemplate, keyJson.getString("label")));
                    break;
                }

                case "drawable": {
                    String drawableName = keyJson.getString("name");

                    // type is "drawable" here, so the name is looked up as a drawable resource.
                    designs.keyDesigns.put(keyCode, new DrawableDesign(designs.drawableTemplate, getResourceId(context, drawableName, type)));
                    break;
                }
            }
        }

        return designs;
    }

    /**
     * getIdentifier reports a missing resource as 0, which is turned into an exception that names
     * the type, the name and the package.
     */
    private static int getResourceId(Context context, String name, String type) {
        int id = context.getResources().getIdentifier(name, type, context.getPackageName());

        if (id == 0) {
            throw new RuntimeException(String.format(Locale.US, "Resource type=%s name=%s package=%s not found", type, name, context.getPackageName()));
        }

        return id;
    }

    private String readRawResource(Context context, int resourceId) {
        // The try-with-resources closes the stream on both paths, and the text is decoded as
        // UTF-8.
        try (InputStream inputStream = context.getResources().openRawResource(resourceId)) {

            Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));

            char[] arr = new char[8 * 1024]; // 8K at a time

            StringBuilder buf = new StringBuilder();

            // read returns -1 at the end of the stream, which ends the loop after the last chunk
            // has been appended.
            for (int numChars; (numChars = reader.read(arr, 0, arr.length)) > 0; ) {
                buf.append(arr, 0, numChars);
            }

            return buf.toString();
        } catch (IOException e) {
            logger.error("Failed to load resource {} due to: ", resourceId, e);
            throw new RuntimeException(e);
        }
    }


    public static native void onKeyUpNative(int keyCode);

    public static native void clearPinPanInput();

    public static class KeyboardLayout {
        int rows;
        int columns;

        ArrayList<KeyboardKey> keys = new ArrayList<>();
    }

    public static class KeyboardKey {

        int row;
        int rowSpan;

        int column;
        int columnSpan;

        int keyCode;

        public KeyboardKey(int keyCode) {
            this.keyCode = keyCode;
        }

        public static String keyLabel(int keyCode) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_0:
                case KeyEvent.KEYCODE_1:
                case KeyEvent.KEYCODE_2:
                case KeyEvent.KEYCODE_3:
                case KeyEvent.KEYCODE_4:
                case KeyEvent.KEYCODE_5:
                case KeyEvent.KEYCODE_6:
                case KeyEvent.KEYCODE_7:
                case KeyEvent.KEYCODE_8:
                case KeyEvent.KEYCODE_9: {
                    // The digit key codes are consecutive, so the subtraction yields the digit;
                    // for example, KEYCODE_7 minus KEYCODE_0 is 7.
                    return String.valueOf(keyCode - KeyEvent.KEYCODE_0);
                }

                case KeyEvent.KEYCODE_POUND:
                    return "+";

                case KeyEvent.KEYCODE_STAR:
                    return "-";

                case KeyEvent.KEYCODE_DEL:
                    return "CORR";

                case KeyEvent.KEYCODE_ENTER:
                    return "OK";

                case KeyEvent.KEYCODE_BACK:
                    return "STOP";

            }

            return "";
        }
    }

    public static class KeyboardDesign {
        Map<Integer, KeyDesign> keyDesigns = new HashMap<>();

        /**
         * These defaults hold for any design whose JSON leaves out a template.
         */
        int drawableTemplate = CommonLayouts.keyboardKeyDrawable;
        int textTemplate = CommonLayouts.keyboardKeyText;
    }
}
