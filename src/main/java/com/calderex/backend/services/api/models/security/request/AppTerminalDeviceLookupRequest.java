/*
 * Request body with one external device id; Lombok generates accessors, both constructors and a
 * builder whose setter is withExternalDeviceId.
 */
package com.calderex.backend.services.api.models.security.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder(setterPrefix = "with")
@ToString
public class AppTerminalDeviceLookupRequest {
    private String externalDeviceId;
}
