/*
 * Extends the client body model with a map serialized as deviceStateData, built from an options
 * map and a terminal description map.
 */
package com.calderex.possupport.api.monitoring.models;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import calderex_supportcomponents.Loader;

public class VerifyBodyDescription extends BaseBodyDescription {
    @SerializedName("deviceStateData")
    public Map<String, String> stateMap;
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(1451317965);
    }

    private static native Object[] $calderex_supportcomponents$Bc859993e(Map optionsMap, Map terminalDescriptionMap);
    private static native void $calderex_supportcomponents$Ec859993e(Object target, Object preparedState);

    /**
     * Both maps go to native code before any constructor body runs, because the super call must
     * come first and needs a value taken from that native result.
     */
    public VerifyBodyDescription(Map optionsMap, Map terminalDescriptionMap){
        this($calderex_supportcomponents$Bc859993e(optionsMap, terminalDescriptionMap));
    }

    // The natively prepared state supplies the superclass argument at index 1
    private VerifyBodyDescription(Object[] preparedState) {
        // The array must have at least two elements, with a Map or null at index 1, or this line
        // throws. BaseBodyDescription's own native steps run on that map before the subclass step
        // below.
        super((Map) preparedState[1]);
        $calderex_supportcomponents$Ec859993e(this, preparedState);
    }

    @Override
    public native String toString();
}
