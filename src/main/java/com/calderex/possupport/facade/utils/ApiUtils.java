/*
 * Converts between JSON strings and objects natively; objectify has a Class overload for plain
 * types and a Type overload for generic ones such as parameterized lists.
 */
package com.calderex.possupport.facade.utils;

import java.lang.reflect.Type;

import calderex_supportcomponents.Loader;

public class ApiUtils {
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(1501309111);
    }

    public native static <T> T objectify(String json, Class<T> targetClass);

    public native static <T> T objectify(String json, Type targetType);

    public native static String jsonify(Object object);
}
