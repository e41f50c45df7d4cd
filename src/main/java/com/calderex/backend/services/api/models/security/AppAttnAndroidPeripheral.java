/*
 * Lombok makes getters, setters, equals, hashCode, both no-argument and all-argument constructors,
 * and a builder of with methods, so Gson and builder callers can both create it.
 */
package com.calderex.backend.services.api.models.security;

import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One peripheral of the device in an AppAttnPeripheralRequest (the backend's AppAttnAndroidPeripheral
 * fields; type as its name).
 */
@Builder(setterPrefix = "with")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AppAttnAndroidPeripheral {
    private String name;
    private String vendorId;
    private String productId;
    private String deviceName;
    private String productName;
    private String type;
    private Set<String> deviceClasses;
    /**
     * Boxed Booleans, so null can mean not reported.
     */
    private Boolean isEnabled;
    private Boolean isVirtual;
}
