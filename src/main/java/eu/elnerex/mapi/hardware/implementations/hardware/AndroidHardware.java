/*
 * Describes plain Android hardware: the device name is the build model, serial comm ports are
 * always reported unsupported, and initialize only runs the parent's.
 */
package eu.elnerex.mapi.hardware.implementations.hardware;

import android.os.Build;

public class AndroidHardware extends HardwareAbstract
{
	@Override
	public Boolean commPortSupported()
	{
		return false;
	}
	
	@Override
	public String getDeviceName() 
	{
		return Build.MODEL;
	}
	
	@Override
	public void initialize() 
	{
		super.initialize();
	}
	
	@Override
	public String name() 
	{
		return "AndroidHardware";
	}
}
