package com.calderex.possupport.facade.api;

import android.content.Context;

import java.util.Map;

/**
 * Writes a key-value map to a named INI file, parses INI content, and returns a named file as
 * plain text.
 */
public interface IniFileInteractor {
    void writeToIniFile(Map<String, String> values, String fileName, Context context);

    void parseValues(String content, Context context);

    String getIniFilePlain(String fileName, Context context);
}
