/*
 * Native JSON conversion: deserialize builds an object of the given Type, and serialize turns any
 * object into a string. The four specific serializers take their input as Object, so the parameter
 * type does not check what is passed.
 */
package com.calderex.possupport.facade.utils;

import java.lang.reflect.Type;

import calderex_supportcomponents.Loader;

public class SerializerUtils {
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(219985146);
    }

    public native static Object deserialize(String json, Type type);

    public native static String serialize(Object object);

    public native static String serializeKeyAttestationResult(Object result);

    public native static String serializeMandatoryInfo(Object info);

    public native static String serializeRootBeerResult(Object result);

    public native static String serializeSafetynetResult(Object result);
}
