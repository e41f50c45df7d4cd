/*
 * Bundles legacy key exchange data, legacy personalize data and an ini data string with an API
 * status in one Lombok data object.
 */
package com.calderex.backend.services.api.models.security.response;

import com.calderex.backend.services.api.enums.ApiStatus;
import com.calderex.backend.services.api.interfaces.ApiStatusResponse;
import com.calderex.backend.services.api.models.security.AppLegacyKeyExchangeData;
import com.calderex.backend.services.api.models.security.AppLegacyPersonalizeData;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality and hash code cover all four fields, including the nested key exchange and personalize
 * objects.
 */
@Getter @Setter @ToString @NoArgsConstructor @AllArgsConstructor
@EqualsAndHashCode @Builder(setterPrefix = "with")
public class AppLegacyDataResponse implements ApiStatusResponse {

        private AppLegacyKeyExchangeData keyExchange;
        private AppLegacyPersonalizeData personalize;
        private String iniData;
        private ApiStatus apiStatus;

}
