/*
 * Declares the recovery and administration operations. Implementations supply the services and
 * requests, and the default methods derive their answers from them.
 */
package api;

import android.content.Context;

import callback.EmvDiagnosisCallback;
import callback.PeriodClosingCallback;

import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;

/**
 * The administration side of transaction API v2: period closing, EMV diagnosis and the last
 * recovery request.
 */
public interface RecoveryApi {

    PeriodClosingService getPeriodClosingService();

    void requestPeriodClosing(PeriodClosingCallback periodClosingCallback, Context context);

    void requestEmvDiagnosis(EmvDiagnosisCallback emvDiagnosisCallback, Context context);

    TransactionRecoveryRequest getLastRecoveryRequest();

    default boolean isRecoveryRequired() {
        // A null last request means none was recorded and gives false, so callers need no null
        // check of their own.
        TransactionRecoveryRequest last = getLastRecoveryRequest();
        return last != null && last.isRecoveryRequired();
    }

    default boolean isSupported() {
        return true;
    }
}
