/*
 * Request reporting whether input and USB devices could be queried and the Bluetooth permission
 * and enabled state, plus the peripherals found.
 */
package com.calderex.backend.services.api.models.security.request;

import com.calderex.backend.services.api.models.security.AppAttnAndroidPeripheral;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder(setterPrefix = "with")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AppAttnPeripheralRequest {
    /**
     * Booleans default to false; Lombok names their getters with an "is" prefix, as in
     * isCouldQueryInputDevices.
     */
    private boolean couldQueryInputDevices;
    private boolean couldQueryUsbDevices;
    private boolean bluetoothPermissionGranted;
    private boolean bluetoothEnabled;
    private List<AppAttnAndroidPeripheral> peripherals;
}
