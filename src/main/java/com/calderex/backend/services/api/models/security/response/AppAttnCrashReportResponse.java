/*
 * Response whose only content is an ApiStatus; any abstract method ApiStatusResponse declares is
 * met by the Lombok-generated accessors.
 */
package com.calderex.backend.services.api.models.security.response;

import com.calderex.backend.services.api.enums.ApiStatus;
import com.calderex.backend.services.api.interfaces.ApiStatusResponse;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder(setterPrefix = "with")
@ToString
public class AppAttnCrashReportResponse implements ApiStatusResponse {
    /**
     * Null when created through the no-args constructor until setApiStatus is called.
     */
    private ApiStatus apiStatus;
}
