/*
 * A lone boolean in a single-method interface, which a lambda can implement.
 */
package callbacks;

/**
 * Answer to a resumed personalisation (reply what 2): whether the client exists.
 */
public interface ResumeCallback {
    void onClientExists(boolean exists);
}
