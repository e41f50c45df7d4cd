/*
 * Receives one of three transaction outcomes. Failed and unknown both carry a
 * TransactionApiErrorResponse, and TransactionDataFactory decides between FAILURE and UNKNOWN
 * status when it builds one from a MAPI Error.
 */
package com.calderex.phoneposapi.transactionapi.callback;

import androidx.annotation.NonNull;

import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;

public interface TransactionCallback {
    void onTransactionSuccess(final @NonNull TransactionResponse response);

    void onTransactionFailed(final @NonNull TransactionApiErrorResponse response);

    void onTransactionResultUnknown(final @NonNull TransactionApiErrorResponse response);
}
