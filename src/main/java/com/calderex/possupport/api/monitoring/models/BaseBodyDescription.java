/*
 * Request body model whose one field Gson serializes under the JSON key client.
 */
package com.calderex.possupport.api.monitoring.models;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import calderex_supportcomponents.Loader;

public class BaseBodyDescription {
    private static native Object[] $calderex_supportcomponents$B8c4e55af(Map terminalDescriptionMap);
    private static native void $calderex_supportcomponents$E8c4e55af(Object target, Object preparedState);
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-40741761);
    }
    /**
     * Setup takes two native steps: the first builds a state array from the map, and the second
     * receives this object and that array. No Java statement here assigns terminalDescription.
     */
    public BaseBodyDescription(Map terminalDescriptionMap){

        Object[] preparedState = $calderex_supportcomponents$B8c4e55af(terminalDescriptionMap);
        $calderex_supportcomponents$E8c4e55af(this, preparedState);
    }
    @SerializedName("client")
    public Map<String, String> terminalDescription;
}
