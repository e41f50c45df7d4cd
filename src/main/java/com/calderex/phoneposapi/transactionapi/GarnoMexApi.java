/*
 * Declares a single accessor that supplies a TransactionApi.
 */
package com.calderex.phoneposapi.transactionapi;

public interface GarnoMexApi {

    TransactionApi getTransactionApi();
}
