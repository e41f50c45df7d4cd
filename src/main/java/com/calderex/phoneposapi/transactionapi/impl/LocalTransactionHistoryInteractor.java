/*
 * Keeps only the most recent transaction history item, stored as one Gson JSON string in private
 * SharedPreferences, so each save replaces the previous item. getLastTransaction reads and parses
 * that string. When nothing has been saved yet, it falls back to
 * LocalTransactionHistoryItem.getResolvedItem(null).
 */
package com.calderex.phoneposapi.transactionapi.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.calderex.phoneposapi.transactionapi.api.LocalTransactionHistoryApi;
import com.calderex.phoneposapi.transactionapi.data.LocalTransactionHistoryItem;

public class LocalTransactionHistoryInteractor implements LocalTransactionHistoryApi {

	private static final String LOCAL_HISTORY_INTERACTOR_PREF_NAME = "l_h_i_items";
	private static final String LAST_ITEM_NAME = "last_item";
	private final SharedPreferences preferences;

	public LocalTransactionHistoryInteractor(Context applicationContext) {
		// Any Context may be passed; the preferences are always opened through its application
		// context.
		this.preferences = applicationContext.getApplicationContext().getSharedPreferences(LOCAL_HISTORY_INTERACTOR_PREF_NAME, Context.MODE_PRIVATE);
	}

	private void log(String msg) {
	}

	@Override
	public LocalTransactionHistoryItem getLastTransaction() {

		LocalTransactionHistoryItem historyItem;
		String json = preferences.getString(LAST_ITEM_NAME, null);
		if (json == null) {
			historyItem = LocalTransactionHistoryItem.getResolvedItem(null);
		} else {
			historyItem = new Gson().fromJson(json, LocalTransactionHistoryItem.class);
		}

		log("requested last transaction history item: " + historyItem);

		return historyItem;
	}

	@Override
	public void saveNewTransactionHistoryItem(LocalTransactionHistoryItem item) {
		log("save request for transaction history item " + item);
		// A null item is ignored, and the stored item stays unchanged.
		if (item == null) {
			log("transaction history item is invalid, skipping");
			return;
		}

		String json = new Gson().toJson(item);

		// apply() writes to disk in the background, but the new value is visible in memory at
		// once, so a following getLastTransaction already sees it.
		preferences.edit().putString(LAST_ITEM_NAME, json).apply();

		log("saved transaction item " + item);

	}

}
