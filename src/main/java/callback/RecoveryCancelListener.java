/*
 * The cancelled TransactionRecoveryRequest comes back, so the listener knows which recovery was
 * dropped.
 */
package callback;

import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;

/**
 * Told when a mandatory recovery was cancelled.
 */
public interface RecoveryCancelListener {
    void onRecoveryCanceled(TransactionRecoveryRequest transactionRecoveryRequest);
}
