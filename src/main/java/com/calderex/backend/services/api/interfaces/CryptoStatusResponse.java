/*
 * Declares one accessor that exposes a CryptoStatus from any implementing response.
 */
package com.calderex.backend.services.api.interfaces;

import com.calderex.backend.services.api.enums.CryptoStatus;

public interface CryptoStatusResponse {
    CryptoStatus getCryptoStatus();
}
