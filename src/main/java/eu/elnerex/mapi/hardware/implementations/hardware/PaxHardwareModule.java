/*
 * Describes a PAX terminal through its device abstraction layer. initialize fetches the system,
 * comm manager and device info services, and the other methods query them. initialize must run
 * before commPortSupported, getDeviceInfo or getDeviceName, because those services stay null until
 * then, and a failed lookup is only logged. getDeviceInfo starts from the inherited all-false map
 * and sets true for each type whose PAX module id is reported as YES and has a mapping.
 */
package eu.elnerex.mapi.hardware.implementations.hardware;

import android.content.Context;

import com.pax.dal.IDAL;
import com.pax.dal.IDalCommManager;
import com.pax.dal.IDeviceInfo;
import com.pax.dal.ISys;
import com.pax.dal.entity.ETermInfoKey;
import com.pax.dal.entity.EUartPort;
import com.pax.neptunelite.api.NeptuneLiteUser;

import eu.elnerex.mapi.core.logging.MPALogging;

import java.util.HashMap;
import java.util.Map;

public class PaxHardwareModule extends HardwareAbstract
{
	private Context context;
	private ISys paxSystem;
	private IDalCommManager paxCommManager;
	private IDeviceInfo paxDeviceInfo;
	private Map<Integer, HardwareModuleType> mappingHardwareModuleType;

	public PaxHardwareModule(Context context)
	{
		this.context = context;		
		mapHardwareModuleType();
	}
	
	// PAX module ids mapped to the MAPI module types
	private void mapHardwareModuleType()
	{
		mappingHardwareModuleType = new HashMap<>();
		mappingHardwareModuleType.put(7, HardwareModuleType.BLUETOOTH);
		mappingHardwareModuleType.put(8, HardwareModuleType.CASH_BOX);
		mappingHardwareModuleType.put(9, HardwareModuleType.CUSTOMER_DISPLAY);
		mappingHardwareModuleType.put(5, HardwareModuleType.KEYBOARD);
		mappingHardwareModuleType.put(1, HardwareModuleType.MAGSTRIPE);
		mappingHardwareModuleType.put(6, HardwareModuleType.PRINTER);
		mappingHardwareModuleType.put(10, HardwareModuleType.ETHERNET);
	}
	
	/**
	 * An id that is not reported as YES, or has no mapping, leaves the map unchanged. For example,
	 * id 6 reported YES sets PRINTER to true, and an unmapped id such as 2 is ignored.
	 */
	private void updateDeviceInfo(Map<HardwareModuleType, Boolean> deviceInfo, Integer paxModuleId)
	{
		if (paxDeviceInfo.getModuleSupported().get(paxModuleId) == IDeviceInfo.ESupported.YES && mappingHardwareModuleType.containsKey(paxModuleId))
		{
			deviceInfo.put(mappingHardwareModuleType.get(paxModuleId), true);
		}
	}
	
	@Override
	public Boolean commPortSupported() 
	{
		// True only when COM1 is among the UART ports the comm manager reports.
		return paxCommManager.getUartPortList().contains(EUartPort.COM1);
	}
	
	@Override
	public Map<HardwareModuleType, Boolean> getDeviceInfo() 
	{
		// This is the inherited map itself, so true flags set here stay in it for later calls and
		// are never set back to false.
		Map<HardwareModuleType, Boolean> deviceInfo = super.getDeviceInfo();
		paxDeviceInfo.getModuleSupported().keySet().stream().forEach(paxModuleId -> this.updateDeviceInfo(deviceInfo, paxModuleId));
		return deviceInfo;
	}
	
	@Override
	public String getDeviceName() 
	{
		return this.paxSystem.getTermInfo().get(ETermInfoKey.MODEL);
	}
	
	@Override
	public void initialize()
	{	
		NeptuneLiteUser neptune = NeptuneLiteUser.getInstance();
		try 
		{
			IDAL idal = neptune.getDal(context);
			this.paxSystem = idal.getSys();
			this.paxCommManager = idal.getCommManager();
			this.paxDeviceInfo = idal.getDeviceInfo();
			this.initialized();
		}
		catch (Exception e) 
		{
			MPALogging.log(this.name(), e);
		}
	}
	
	@Override
	public String name() 
	{
		return "Hardware Module";
	}
}
