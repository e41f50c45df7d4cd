/*
 * Declares how Hardware is looked up by HardwareEnum, and a list of HardwareEnum values.
 */
package eu.elnerex.mapi.hardware.interfaces.hardware;

import java.util.List;

public interface HardwareManager {
	Hardware getHardware(HardwareEnum hardwareEnum);

	List<HardwareEnum> getHardwareList();
}
