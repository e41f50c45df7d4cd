/*
 * The status stays a raw int; nothing here maps it to names.
 */
package callbacks;

/**
 * The terminal-ready answer of the SDK service (reply what 4, its arg1).
 */
public interface ExistenceCallback {
    void onTerminalReady(int status);
}
