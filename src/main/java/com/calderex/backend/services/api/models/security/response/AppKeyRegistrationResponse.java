/*
 * Carries an app key registration result: an encoded server public key, a device id, salts keyed
 * by key purpose, a crypto status and an API status, all exposed through Lombok accessors and a
 * with-prefixed builder.
 */
package com.calderex.backend.services.api.models.security.response;

import com.calderex.backend.services.api.enums.ApiStatus;
import com.calderex.backend.services.api.enums.CryptoStatus;
import com.calderex.backend.services.api.interfaces.ApiStatusResponse;
import com.calderex.backend.services.api.interfaces.CryptoStatusResponse;
import com.calderex.backend.services.api.models.security.enums.AppKeyPurpose;

import java.util.HashMap;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter @Setter @EqualsAndHashCode
@ToString @NoArgsConstructor @AllArgsConstructor
@Builder(setterPrefix = "with")
public class AppKeyRegistrationResponse implements CryptoStatusResponse, ApiStatusResponse {
    
    private String encodedServerPublicKey;
    private String deviceId;
    /**
     * Declared as HashMap rather than Map, so the setter, builder and constructor accept only a
     * HashMap; equality compares the map's entries.
     */
    private HashMap<AppKeyPurpose, String> salts;
    private CryptoStatus cryptoStatus;
    private ApiStatus apiStatus;
}
