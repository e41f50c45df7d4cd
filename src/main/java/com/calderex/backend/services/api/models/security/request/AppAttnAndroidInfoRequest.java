/*
 * Request wrapping one AppAttnAndroidBasicInformation, set through withAndroidInfo or the setter,
 * and null when left unset.
 */
package com.calderex.backend.services.api.models.security.request;

import com.calderex.backend.services.api.models.security.AppAttnAndroidBasicInformation;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder(setterPrefix = "with")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AppAttnAndroidInfoRequest {
    private AppAttnAndroidBasicInformation androidInfo;
}
