/*
 * Both the updated flag and the options String arrive in one call.
 */
package callbacks;

/**
 * Answer to updateOptions (reply what 20).
 */
public interface BackoffPolicy {
    void onOptionsUpdated(boolean optionsUpdated, String options);
}
