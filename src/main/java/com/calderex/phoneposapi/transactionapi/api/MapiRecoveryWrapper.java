/*
 * Abstracts recovering a previously sent transaction through MAPI. startRecovery returns nothing
 * and reports only through Callback, which splits the outcome three ways: failed, successful or
 * unknown. The transaction wrapper's callback, by contrast, has only success and error. Its
 * language setter has the same signature as the one on MApiTransactionWrapper.
 */
package com.calderex.phoneposapi.transactionapi.api;

import androidx.annotation.NonNull;

import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;

import eu.elnerex.mapi.core.terminal.LanguageCode;

public interface MapiRecoveryWrapper {

    void startRecovery(final @NonNull TransactionRecoveryRequest transactionRecoveryRequest,
                       final @NonNull Callback callback);

    void setPaymentLanguageIso(final LanguageCode languageCode);

    interface Callback {

        void onLastTransactionHasFailed(final @NonNull TransactionApiErrorResponse transactionRecoveryFailure);

        void onLastTransactionWasSuccessful(final @NonNull TransactionResponse transactionResponse);

        void onLastTransactionResultUnknown(final @NonNull TransactionApiErrorResponse error);

    }
}
