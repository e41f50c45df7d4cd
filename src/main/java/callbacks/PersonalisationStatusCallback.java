/*
 * Neither method carries data; which one is called is the whole answer.
 */
package callbacks;

/**
 * Whether a personalisation can be started or continued.
 */
public interface PersonalisationStatusCallback {
    void onSuccess();

    void onFailure();
}
