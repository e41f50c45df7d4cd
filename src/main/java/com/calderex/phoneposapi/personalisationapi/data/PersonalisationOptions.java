/*
 * Holds device personalisation settings and turns them into a Gson JsonObject holding only the
 * settings that are set, followed by free-form extra entries. getJson writes each non-null typed
 * field, then copies every additionalData entry through the static writeAdditionalData helper into
 * the same object. The nested Serialiser, once registered with Gson, hands any instance to
 * getJson, so that method alone shapes the JSON. The enums give the allowed values, written by
 * constant name.
 */
package com.calderex.phoneposapi.personalisationapi.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.calderex.phoneposapi.transactionapi.data.TransactionLanguage;

import formatting.JsonFormatter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder
@ToString
@EqualsAndHashCode
public class PersonalisationOptions {
    /**
     * Entries are written after the typed fields in getJson, and JsonObject.addProperty replaces
     * an existing member, so a key such as "language" here overrides the typed value.
     */
    private final Map<String, String> additionalData = new HashMap<>();
    private PersonalisationOptions.ScreenOrientation screenOrientation;
    private PersonalisationOptions.NfcImagePosition nfcImagePosition;
    private Boolean secondaryDisplayEnabled;
    private PersonalisationOptions.AttestationProvider attestationProvider;
    private Boolean nfcReaderPlatformSoundsEnabled = null;
    private GarnoMexTheme appTheme;
    private PersonalisationOptions.TerminalTheme terminalTheme;
    private TransactionLanguage language;
    public Boolean deepLinkApiEnabled;

    public PersonalisationOptions() {
    }

    /**
     * Sets every typed option; additionalData keeps its empty map.
     */
    public PersonalisationOptions(PersonalisationOptions.ScreenOrientation screenOrientation, PersonalisationOptions.NfcImagePosition nfcImagePosition, Boolean secondaryDisplayEnabled, PersonalisationOptions.AttestationProvider attestationProvider, Boolean nfcReaderPlatformSoundsEnabled, GarnoMexTheme appTheme, PersonalisationOptions.TerminalTheme terminalTheme, TransactionLanguage language, Boolean deepLinkApiEnabled) {
        this.screenOrientation = screenOrientation;
        this.nfcImagePosition = nfcImagePosition;
        this.secondaryDisplayEnabled = secondaryDisplayEnabled;
        this.attestationProvider = attestationProvider;
        this.nfcReaderPlatformSoundsEnabled = nfcReaderPlatformSoundsEnabled;
        this.appTheme = appTheme;
        this.terminalTheme = terminalTheme;
        this.language = language;
        this.deepLinkApiEnabled = deepLinkApiEnabled;
    }

    /**
     * A null field adds no property, so unset options are omitted rather than sent as null.
     * Example: only screenOrientation = LANDSCAPE set gives {"screenOrientation":"LANDSCAPE"}.
     */
    public JsonObject getJson() {
        JsonObject object = new JsonObject();
        if (screenOrientation != null) {
            object.addProperty("screenOrientation", screenOrientation.name());
        }
        if (attestationProvider != null) {
            object.addProperty("attestationProvider", attestationProvider.name());
        }
        if (appTheme != null) {
            // addProperty takes only primitives, so the theme becomes one primitive value made by
            // JsonFormatter.toJson, not a nested object.
            object.addProperty("appTheme", JsonFormatter.toJson(appTheme));
        }
        if (nfcReaderPlatformSoundsEnabled != null) {
            object.addProperty("nfcReaderPlatformSoundsEnabled", nfcReaderPlatformSoundsEnabled);
        }
        if (deepLinkApiEnabled != null) {
            object.addProperty("deepLinkApiEnabled", deepLinkApiEnabled);
        }
        if (nfcImagePosition != null) {
            object.addProperty("nfcImagePosition", nfcImagePosition.name());
        }
        if (secondaryDisplayEnabled != null) {
            object.addProperty("secondaryDisplayEnabled", secondaryDisplayEnabled);
        }
        if (terminalTheme != null) {
            object.addProperty("terminalTheme", terminalTheme.name());
        }
        if (language != null) {
            // Uses the language's getValue(), not its enum name like the other options.
            object.addProperty("language", language.getValue());
        }

        // HashMap key order is unspecified, so extra entries appear in no set order.
        additionalData.keySet().forEach(
                key -> PersonalisationOptions.writeAdditionalData(
                        this,
                        object,
                        key
                )
        );

        return object;
    }

    /**
     * Static entry point that reaches the private writeEntry of the given instance.
     */
    public static void writeAdditionalData(PersonalisationOptions personalisationOptions, JsonObject object, String key) {
        personalisationOptions.writeEntry(object, key);
    }

    private void writeEntry(JsonObject object, String key) {
        // A null value becomes JsonNull, so the key is still written.
        object.addProperty(key, additionalData.get(key));
    }

    public void addAdditionalData(String key, String value) {
        // Putting an existing key replaces its earlier value.
        this.additionalData.put(key, value);
    }

    /**
     * Raw JsonSerializer, so Gson passes plain Objects that are cast below; typeOfSrc and context
     * are ignored.
     */
    public static class Serialiser implements JsonSerializer {
        public Serialiser() {
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            // Anything not a PersonalisationOptions fails here with a ClassCastException.
            return this.serialize((PersonalisationOptions)src, typeOfSrc, context);
        }

        public JsonElement serialize(PersonalisationOptions src, Type typeOfSrc, JsonSerializationContext context) {
            return src.getJson();
        }
    }

    /**
     * Constant names are written verbatim by getJson, so renaming one changes the JSON output.
     */
    public enum TerminalTheme {
        NONE,
        BLUE,
        DARK_BLUE,
        WHITE_BLACK,
        DARK_GRAY,
        DARK_GRAY_ORANGE,
        NAVY;

        private TerminalTheme() {
        }
    }

    public enum AttestationProvider {
        GOOGLE_PLAY_INTEGRITY,
        PRINEVIA_ZDEFEND;

        private AttestationProvider() {
        }
    }

    public enum NfcImagePosition {
        NO_IMAGE,
        POSITION_RIGHT,
        POSITION_LEFT,
        POSITION_DOWN,
        POSITION_UP;

        private NfcImagePosition() {
        }
    }

    public enum ScreenOrientation {
        PORTRAIT,
        LANDSCAPE,
        NONE;

        private ScreenOrientation() {
        }
    }
}
