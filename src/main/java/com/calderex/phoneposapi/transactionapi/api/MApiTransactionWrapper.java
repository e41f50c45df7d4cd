/*
 * Abstracts starting a transaction through the MAPI library. startTransaction takes a request,
 * reports the outcome through Callback as either a TransactionResponse or a
 * TransactionApiErrorResponse, and returns a String. The language setter takes the MAPI
 * LanguageCode type directly.
 */
package com.calderex.phoneposapi.transactionapi.api;

import androidx.annotation.NonNull;

import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;

import eu.elnerex.mapi.core.terminal.LanguageCode;

public interface MApiTransactionWrapper {

    String startTransaction(final @NonNull TransactionRequest transactionRequest, final @NonNull Callback callback);

    void setPaymentLanguageIso(final LanguageCode languageCode);

    interface Callback {

        void onTransactionSuccess(final @NonNull TransactionResponse success);

        void onTransactionError(final @NonNull TransactionApiErrorResponse error);

    }
}
