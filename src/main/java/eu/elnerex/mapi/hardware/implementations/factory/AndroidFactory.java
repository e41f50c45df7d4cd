/*
 * Module factory for a plain Android device; it fills its module map once in the constructor and
 * answers every lookup from it.
 */
package eu.elnerex.mapi.hardware.implementations.factory;

import android.content.Context;

import eu.elnerex.mapi.hardware.implementations.ModuleType;
import eu.elnerex.mapi.hardware.implementations.hardware.AndroidHardware;
import eu.elnerex.mapi.hardware.interfaces.factory.Factory;
import eu.elnerex.mapi.hardware.interfaces.module.Module;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory for plain Android devices: only the hardware description exists, every other module is
 * absent.
 */
public class AndroidFactory implements Factory {

    private final Map<ModuleType, Module> modules = new HashMap<>();

    public AndroidFactory(Context context) {
        // The only entry, so HARDWARE is the one type that resolves to a module.
        modules.put(ModuleType.HARDWARE, new AndroidHardware());
    }

    @Override
    public Module module(ModuleType moduleType) {
        // HashMap.get gives null for every other type, e.g. PRINTER, which is how an absent module
        // shows.
        return modules.get(moduleType);
    }
}
