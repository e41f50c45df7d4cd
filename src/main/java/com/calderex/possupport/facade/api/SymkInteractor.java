package com.calderex.possupport.facade.api;

import android.content.Context;

import java.util.Map;

/**
 * Keeps a set of named values: loads one from storage, updates them from a map, reads one or
 * several by name, updates a tik value, and can invalidate or initialize them all.
 */
public interface SymkInteractor {
    void invalidate();

    void loadSymKeyValueFromStorage(String name, String storageKey, Context context);

    void updateForNewData(Map<String, String> data, Context context);

    Map<String, String> getSymKeySkbsFor(String[] names);

    String getSymKeySkbValue(String name);

    void updateTik(String tik, Context context);

    void initializeSymKeyValues(Context context);
}
