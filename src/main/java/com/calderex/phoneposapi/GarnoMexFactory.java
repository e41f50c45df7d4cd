/*
 * Builds a ready-to-use TransactionApi by wiring a TransactionApiInteractor to the merchant
 * reference, a local history store, a transaction wrapper, a recovery wrapper and a UI handler.
 * Each call creates new wrappers and a new UI handler. The history store is created once, from the
 * Context of the first call, and kept in a static field. Every TransactionApi built afterwards
 * shares that store, and later Context arguments are not used for it.
 */
package com.calderex.phoneposapi;

import android.content.Context;

import com.calderex.phoneposapi.transactionapi.TransactionApi;
import com.calderex.phoneposapi.transactionapi.api.LocalTransactionHistoryApi;
import com.calderex.phoneposapi.transactionapi.api.MApiTransactionWrapper;
import com.calderex.phoneposapi.transactionapi.api.MapiRecoveryWrapper;
import com.calderex.phoneposapi.transactionapi.api.TransactionUiHandler;
import com.calderex.phoneposapi.transactionapi.impl.LocalTransactionHistoryInteractor;
import com.calderex.phoneposapi.transactionapi.impl.MApiRecoveryWrapperImpl;
import com.calderex.phoneposapi.transactionapi.impl.MApiTransactionWrapperImpl;
import com.calderex.phoneposapi.transactionapi.impl.TransactionApiInteractor;
import com.calderex.phoneposapi.transactionapi.impl.TransactionScreenLauncher;

public class GarnoMexFactory {

    /**
     * Set lazily on first use and never replaced afterwards, so every interactor built by this
     * factory reads and writes the same history.
     */
    private static LocalTransactionHistoryApi localTransactionHistoryApi;

    /**
     * Synchronized so that two threads arriving together cannot each create a history object. Only
     * the context from the first successful call is ever used.
     */
    private static synchronized LocalTransactionHistoryApi getLocalTransactionHistoryItem(final Context context) {
        if (localTransactionHistoryApi == null) {
            localTransactionHistoryApi = new LocalTransactionHistoryInteractor(context);
        }

        return localTransactionHistoryApi;
    }

    private static MapiRecoveryWrapper getMApiRecoveryWrapper() {
        return new MApiRecoveryWrapperImpl();
    }

    private static MApiTransactionWrapper getMApiTransactionWrapper() {
        return new MApiTransactionWrapperImpl();
    }

    /**
     * Nothing is cached here: each call returns a new interactor with new wrappers and a new UI
     * handler. Only the history object is shared between calls.
     */
    public static TransactionApi getTransactionApi(final String merchantReference, final Context context) {

        return new TransactionApiInteractor(merchantReference,
                getLocalTransactionHistoryItem(context),
                getMApiTransactionWrapper(),
                getMApiRecoveryWrapper(),
                getTransactionUiHandler());
    }

    private static TransactionUiHandler getTransactionUiHandler() {
        return new TransactionScreenLauncher();
    }
}
