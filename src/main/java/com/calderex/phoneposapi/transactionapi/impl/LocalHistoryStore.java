/*
 * Stores a single transaction history item as JSON in app-private SharedPreferences and reads it
 * back. saveItem overwrites the one stored entry, so getLastItem returns the item saved most
 * recently, or a resolved item built from null if nothing has been saved.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.calderex.phoneposapi.logging.GarnoMexApiLogging;
import com.calderex.phoneposapi.transactionapi.data.LocalTransactionHistoryItem;

public class LocalHistoryStore implements internal.LocalHistoryStore {

    private static final String PREFS_NAME = "l_h_i_items";
    private static final String LAST_ITEM_KEY = "last_item";

    private final SharedPreferences preferences;

    public LocalHistoryStore(Context context) {
        // The application context is used so the store does not keep an Activity alive.
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void logMessage(String message) {
        GarnoMexApiLogging.log("LocalHistory", message);
    }

    @Override
    public LocalTransactionHistoryItem getLastItem() {
        String lastItemJson = preferences.getString(LAST_ITEM_KEY, null);
        LocalTransactionHistoryItem lastItem;
        if (lastItemJson == null) {
            // When nothing is stored, a resolved item built from null is returned instead of
            // returning null directly.
            lastItem = LocalTransactionHistoryItem.getResolvedItem(null);
        } else {
            lastItem = new Gson().fromJson(lastItemJson, LocalTransactionHistoryItem.class);
        }

        logMessage("requested last transaction history item: " + lastItem);

        return lastItem;
    }

    @Override
    public void saveItem(LocalTransactionHistoryItem item) {
        logMessage("save request for transaction history item " + item);

        // A null item leaves the stored entry unchanged.
        if (item == null) {
            logMessage("transaction history item is invalid, skipping");
            return;
        }

        String itemJson = new Gson().toJson(item);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getLastItem that follows already sees the new value.
        preferences.edit().putString(LAST_ITEM_KEY, itemJson).apply();

        logMessage("saved transaction item " + item);
    }
}
