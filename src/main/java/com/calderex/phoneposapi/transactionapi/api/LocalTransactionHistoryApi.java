/*
 * Stores and returns local transaction history items; GarnoMexFactory keeps one shared instance
 * and passes it to every TransactionApiInteractor it builds.
 */
package com.calderex.phoneposapi.transactionapi.api;

import androidx.annotation.NonNull;

import com.calderex.phoneposapi.transactionapi.data.LocalTransactionHistoryItem;

public interface LocalTransactionHistoryApi {

    LocalTransactionHistoryItem getLastTransaction();

    void saveNewTransactionHistoryItem(final @NonNull LocalTransactionHistoryItem transactionHistoryItem);
}
