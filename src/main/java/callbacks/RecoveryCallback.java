/*
 * Passes only the raw int result, with no mapping to a state here.
 */
package callbacks;

/**
 * Answer to the SDK service's recovery (reply what 19, its arg1).
 */
public interface RecoveryCallback {
    void onRecoveryResult(int result);
}
