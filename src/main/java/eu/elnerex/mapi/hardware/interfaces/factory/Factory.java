/*
 * Source of device modules, looked up by ModuleType.
 */
package eu.elnerex.mapi.hardware.interfaces.factory;

import eu.elnerex.mapi.hardware.implementations.ModuleType;
import eu.elnerex.mapi.hardware.interfaces.module.Module;

public interface Factory {
    /**
     * Null when the module does not exist on this device.
     */
    Module module(ModuleType moduleType);
}
