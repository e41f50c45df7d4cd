/*
 * Declares the entry points for card transactions: preparing the SDK, starting a transaction with
 * the default or a chosen block-bypass mode, running or cancelling a recovery, and switching the
 * language. Each start and recovery call takes a Context and a callback or listener for the
 * outcome. getPeriodClosingOperations hands out the RecoveryApi for closing, diagnosis and
 * recovery checks.
 */
package api;

import android.content.Context;

import callback.RecoveryCallback;
import callback.RecoveryCancelListener;

import com.calderex.phoneposapi.transactionapi.callback.TransactionCallback;
import com.calderex.phoneposapi.transactionapi.data.TransactionBlockBypassMode;
import com.calderex.phoneposapi.transactionapi.data.TransactionLanguage;
import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionRequest;

/**
 * Transaction API v2, as {@code TransactionApiImpl} offers it and {@code LowLevelTransactionApi}
 * carries it out.
 */
public interface TransactionApi {

    void prepareSdk(Context context);

    /**
     * Differs from startTransactionWithMode only in taking no TransactionBlockBypassMode.
     */
    void startTransactionDefault(TransactionRequest transactionRequest, TransactionCallback transactionCallback, Context context);

    void startTransactionWithMode(TransactionRequest transactionRequest, TransactionCallback transactionCallback, Context context, TransactionBlockBypassMode mode);

    void startRecovery(TransactionRecoveryRequest transactionRecoveryRequest, RecoveryCallback recoveryCallback, Context context);

    void cancelMandatoryRecovery(TransactionRecoveryRequest transactionRecoveryRequest, RecoveryCancelListener recoveryCancelListener, Context context);

    boolean updateLanguage(TransactionLanguage transactionLanguage);

    RecoveryApi getPeriodClosingOperations();
}
