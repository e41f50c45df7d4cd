/*
 * Base of every module: initialize, an initialized check and a name.
 */
package eu.elnerex.mapi.hardware.interfaces.module;

public interface Module {
    void initialize();

    boolean isInitialized();

    String name();
}
