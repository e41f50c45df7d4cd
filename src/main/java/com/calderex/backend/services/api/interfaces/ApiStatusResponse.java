/*
 * Declares one accessor that reads an ApiStatus from a response object.
 */
package com.calderex.backend.services.api.interfaces;

import com.calderex.backend.services.api.enums.ApiStatus;

public interface ApiStatusResponse {
    ApiStatus getApiStatus();
}
