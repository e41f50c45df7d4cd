/*
 * Chooses a module factory once, at construction, and answers every module query by asking that
 * factory. If the package com.pax.ipp.neptune is installed, the factory is a PaxFactory built from
 * the given Context or Activity; otherwise it is an AndroidFactory. The typed accessors request a
 * fixed ModuleType and cast the result to its interface, and existsModule reports whether the
 * factory returns a non-null module.
 */
package eu.elnerex.mapi.hardware.implementations;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import eu.elnerex.mapi.hardware.implementations.factory.AndroidFactory;
import eu.elnerex.mapi.hardware.implementations.factory.PaxFactory;
import eu.elnerex.mapi.hardware.interfaces.IModuleManager;
import eu.elnerex.mapi.hardware.interfaces.factory.Factory;
import eu.elnerex.mapi.hardware.interfaces.hardware.Hardware;
import eu.elnerex.mapi.hardware.interfaces.keyboard.IKeyboard;
import eu.elnerex.mapi.hardware.interfaces.module.Module;
import eu.elnerex.mapi.hardware.interfaces.printer.IPrinter;
import eu.elnerex.mapi.hardware.interfaces.serial.ISerialPortModule;
import eu.elnerex.mapi.hardware.interfaces.twostep.ITwoStep;

public class ModuleManager implements IModuleManager {

    private Factory factory;

    /**
     * Set only by the Activity constructor, which leaves context null; the Context constructor
     * leaves this field null instead.
     */
    private Activity activity;

    private Context context;

    public ModuleManager(Activity activity) {
        this.activity = activity;
        // init reads the field assigned just above, so that assignment has to come first.
        init();
    }

    public ModuleManager(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        if (isOnPaxDevice()) {
            // Uses the Context when one was given and falls back to the Activity otherwise.
            if (this.context != null) {
                factory = new PaxFactory(this.context);
            } else {
                factory = new PaxFactory(activity);
            }
        } else {
            factory = new AndroidFactory(context);
        }
    }

    private boolean isOnPaxDevice() {
        return isPackageInstalled("com.pax.ipp.neptune");
    }

    /**
     * The package counts as installed when getPackageInfo returns normally; NameNotFoundException
     * means it is absent, and no other exception is caught here.
     */
    private boolean isPackageInstalled(String packageName) {
        try {
            if (context == null) {
                activity.getPackageManager().getPackageInfo(packageName, 0);
            } else {
                context.getPackageManager().getPackageInfo(packageName, 0);
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public Boolean existsModule(ModuleType moduleType) {
        Module module = factory.module(moduleType);
        // A null result from the factory is the only sign of a missing module.
        if (module != null) {
            return true;
        }
        return false;
    }

    @Override
    public Hardware hardwareModule() {
        // The cast assumes the factory returns a Hardware for this type; the other typed accessors
        // rely on the same pairing of type and interface.
        return (Hardware) factory.module(ModuleType.HARDWARE);
    }

    @Override
    public IKeyboard keyboardModule() {
        return (IKeyboard) factory.module(ModuleType.KEYBOARD);
    }

    @Override
    public Module module(ModuleType moduleType) {
        return factory.module(moduleType);
    }

    @Override
    public IPrinter printerModule() {
        return (IPrinter) factory.module(ModuleType.PRINTER);
    }

    @Override
    public ISerialPortModule serialModule() {
        return (ISerialPortModule) factory.module(ModuleType.SERIAL);
    }

    @Override
    public ITwoStep twoStep() {
        return (ITwoStep) factory.module(ModuleType.TWOSTEP);
    }
}
