/*
 * Base class for hardware modules: it holds a public initialized flag, which initialize sets by
 * calling initialized and which isInitialized reports.
 */
package eu.elnerex.mapi.hardware.implementations.module;

import eu.elnerex.mapi.hardware.interfaces.module.Module;

public abstract class ModuleAbstract implements Module {

    public boolean isInitialized = false;

    public ModuleAbstract() {

    }

    @Override
    public void initialize() {
        initialized();
    }

    public void initialized () {
        isInitialized = true;
    }

    @Override
    public boolean isInitialized () {
        return isInitialized;
    }

}
