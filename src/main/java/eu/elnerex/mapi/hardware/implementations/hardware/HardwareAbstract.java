/*
 * Base for hardware descriptions. The constructor enters every HardwareModuleType value into one
 * map as unsupported, and getDeviceInfo and isModuleSupported both read that same map, so
 * subclasses mark support by writing true into it.
 */
package eu.elnerex.mapi.hardware.implementations.hardware;

import eu.elnerex.mapi.hardware.implementations.module.ModuleAbstract;
import eu.elnerex.mapi.hardware.interfaces.hardware.Hardware;

import java.util.HashMap;
import java.util.Map;

public abstract class HardwareAbstract extends ModuleAbstract implements Hardware
{
	public Map<HardwareModuleType, Boolean> supportedHardwareModules = new HashMap<HardwareModuleType, Boolean>();
	
	public HardwareAbstract()
	{
		this.initSupportedHardwareModules();
	}
	
	private void initSupportedHardwareModules()
	{
		for (HardwareModuleType hardwareModuleType : HardwareModuleType.values())
		{
			supportedHardwareModules.put(hardwareModuleType, false);
		}
	}
	
	@Override
	public Map<HardwareModuleType, Boolean> getDeviceInfo()
	{
		// This returns the live map itself, so changes made by callers or subclasses show up in
		// later calls.
		return this.supportedHardwareModules;
	}

	@Override
	public Boolean isModuleSupported(HardwareModuleType hardwareModuleType)
	{
		// Every enum value is preset in the constructor, so any non-null type gives true or false
		// rather than null.
		return this.supportedHardwareModules.get(hardwareModuleType);
	}
}
