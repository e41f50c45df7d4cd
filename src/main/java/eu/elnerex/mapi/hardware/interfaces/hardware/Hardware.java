/*
 * Module describing the device: its name, comm port support and which hardware features it
 * supports, singly or as a map.
 */
package eu.elnerex.mapi.hardware.interfaces.hardware;

import eu.elnerex.mapi.hardware.implementations.hardware.HardwareModuleType;
import eu.elnerex.mapi.hardware.interfaces.module.Module;

import java.util.Map;

public interface Hardware extends Module {
    Boolean commPortSupported();

    Map<HardwareModuleType, Boolean> getDeviceInfo();

    String getDeviceName();

    Boolean isModuleSupported(HardwareModuleType hardwareModuleType);
}
