/*
 * Native string helpers: one derives a terminal id string from a uid string, and one returns a
 * byte array for a string. A nested holder maps the JSON key "terminalId" to a field through
 * Gson's SerializedName.
 */
package com.calderex.sdkphonepos.ui.uitls;

import com.google.gson.annotations.SerializedName;

import calderex_sdkphonepos.Loader;

public class ParsingUtils {
    static {
        System.loadLibrary("calderex_sdkphonepos");
        Loader.l(624455071);
    }

    public static native String extractTerminalIdFromUid(String fromUid);
    public static native byte[] hexStringToByteArray(String str);

    /**
     * Being an inner, non-static class, each instance needs an enclosing ParsingUtils object.
     */
    public final class TerminalIdHolder {
        @SerializedName("terminalId")
        public String terminalId;

        static {
            System.loadLibrary("calderex_sdkphonepos");
        }
    }

}
