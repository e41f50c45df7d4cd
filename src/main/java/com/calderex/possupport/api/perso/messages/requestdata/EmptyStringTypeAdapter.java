/*
 * Gson type adapter for String values, attached to ClientRequest.apiVersion through its
 * JsonAdapter annotation; Gson calls read when parsing that field and write when serialising it,
 * and both run natively.
 */
package com.calderex.possupport.api.perso.messages.requestdata;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import calderex_supportcomponents.Loader;

public class EmptyStringTypeAdapter extends TypeAdapter<String> {
        static {
            System.loadLibrary("calderex_supportcomponents");
            Loader.l(-2023457058);
        }

        @Override
        public native String read(JsonReader in);

        @Override
        public native void write(JsonWriter out, String value);
}
