/*
 * A contract with a single slot: saveItem records an item and getLastItem reads the latest one
 * back.
 */
package internal;

import com.calderex.phoneposapi.transactionapi.data.LocalTransactionHistoryItem;

/**
 * Keeps the last transaction history item.
 */
public interface LocalHistoryStore {
    LocalTransactionHistoryItem getLastItem();

    void saveItem(LocalTransactionHistoryItem item);
}
