/*
 * Access to a device's modules: existsModule asks whether a type is present, module returns one by
 * type, and the typed methods return the hardware, keyboard, printer, serial and two-step modules
 * directly, without a cast.
 */
package eu.elnerex.mapi.hardware.interfaces;

import eu.elnerex.mapi.hardware.implementations.ModuleType;
import eu.elnerex.mapi.hardware.interfaces.hardware.Hardware;
import eu.elnerex.mapi.hardware.interfaces.keyboard.IKeyboard;
import eu.elnerex.mapi.hardware.interfaces.module.Module;
import eu.elnerex.mapi.hardware.interfaces.printer.IPrinter;
import eu.elnerex.mapi.hardware.interfaces.serial.ISerialPortModule;
import eu.elnerex.mapi.hardware.interfaces.twostep.ITwoStep;

public interface IModuleManager {
    Boolean existsModule(ModuleType moduleType);

    Hardware hardwareModule();

    IKeyboard keyboardModule();

    Module module(ModuleType moduleType);

    IPrinter printerModule();

    ISerialPortModule serialModule();

    ITwoStep twoStep();
}
