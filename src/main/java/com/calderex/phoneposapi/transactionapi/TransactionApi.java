package com.calderex.phoneposapi.transactionapi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderex.phoneposapi.transactionapi.callback.EmvDiagnosisCallback;
import com.calderex.phoneposapi.transactionapi.callback.ForceCancelRecoveryCallback;
import com.calderex.phoneposapi.transactionapi.callback.PeriodClosingCallback;
import com.calderex.phoneposapi.transactionapi.callback.TransactionCallback;
import com.calderex.phoneposapi.transactionapi.callback.TransactionRecoveryCallback;
import com.calderex.phoneposapi.transactionapi.data.TransactionLanguage;
import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionRequest;

/**
 * Every operation except updateLanguage and provideAdministrationApi reports its outcome through a
 * callback, not a return value. Context is nullable on these calls. A transaction can end as
 * success, failure or unknown. Unknown is the case that startTransactionRecovery exists for: the
 * request was sent to ELME but no result came back.
 */
public interface TransactionApi {

    /**
     * Starts the transactions workflow in ELME
     * <p>
     * May use UI/UX to inform user of the state of the transaction, based on the
     * {@link com.calderex.phoneposapi.transactionapi.api.TransactionUiHandler} implementation.
     *
     * @param transactionRequest  - request to be processed
     * @param transactionCallback - will notify on the result of the operation (success, failure or unknown result)
     */
    void startTransaction(final @NonNull TransactionRequest transactionRequest, final @NonNull TransactionCallback transactionCallback, final @Nullable Context context);

    /**
     * Recovers the transaction described by the given request in order the result of it to be in sync with ELME.
     * <p>
     * Use for transactions that have been previously sent to ELME but have no result.
     *
     * @param transactionRecoveryRequest - represents some transaction that has descriptor / reference associated with it
     * @param callback                   - authoritative callback for the transaction
     */
    void startTransactionRecovery(final @NonNull TransactionRecoveryRequest transactionRecoveryRequest,
                                  final @NonNull TransactionRecoveryCallback callback, final @Nullable Context context);

    /**
     * @param transactionRecoveryRequest  - represents some transaction that has descriptor / reference associated with it
     * @param forceCancelRecoveryCallback - notified once the recovery is canceled
     */
    void cancelMandatoryRecovery(final @NonNull TransactionRecoveryRequest transactionRecoveryRequest,
                                 final @NonNull ForceCancelRecoveryCallback forceCancelRecoveryCallback, final @Nullable Context context);

    /**
     * Updates ELME default language.
     *
     * @param transactionLanguage - desired language for the messages
     */
    boolean updateLanguage(final @NonNull TransactionLanguage transactionLanguage);

    /**
     * Provides specialized API for administration of certain things in ELME.
     * <p>
     * Used to retrieve the last transaction and some more
     *
     * @return the specialized API {@link TransactionAdministrationApi}
     */
    TransactionAdministrationApi provideAdministrationApi();

    /**
     * The request returned by getLastTransactionRequest has the type that startTransactionRecovery
     * and cancelMandatoryRecovery take, so it can be passed straight to them. closePeriod and
     * startEmvDiagnosis answer through their callbacks, while getLastTransactionRequest returns
     * synchronously.
     */
    interface TransactionAdministrationApi {

        /**
         * Closes the open period on the payment device (POS).
         *
         * @param periodClosingCallback authoritative callback for the period closing
         */
        void closePeriod(final @NonNull PeriodClosingCallback periodClosingCallback, final @Nullable Context context);

        /**
         * Starts the EMV diagnosis.
         *
         * @param emvDiagnosisCallback authoritative callbacks for the EMV diagnosis
         */
        void startEmvDiagnosis(final @NonNull EmvDiagnosisCallback emvDiagnosisCallback, final Context context);

        /**
         * Provides the last transaction that was handled by ELME.
         *
         * @return the last transaction recovery data. Data contains all details required to retrieve the last transaction.
         */
        TransactionRecoveryRequest getLastTransactionRequest();
    }
}
