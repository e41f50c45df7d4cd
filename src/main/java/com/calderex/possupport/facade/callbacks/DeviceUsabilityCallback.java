/*
 * Delivers a DeviceUsabilityReport, whose check results are plain int fields, to the implementer.
 */
package com.calderex.possupport.facade.callbacks;

import com.calderex.possupport.facade.data.DeviceUsabilityReport;

/**
 * Callback for DeviceUsabilityCheck related events
 */
public interface DeviceUsabilityCallback {

    void onDeviceUsabilityResult(DeviceUsabilityReport report);

}
