/*
 * Request holding the AppAttnAttestationContent entries to submit.
 */
package com.calderex.backend.services.api.models.security.request;

import com.calderex.backend.services.api.models.security.AppAttnAttestationContent;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder(setterPrefix = "with")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AppAttnAttestationRequest {
    /**
     * Typed as ArrayList rather than List, so callers must supply that class; null unless set.
     */
    private ArrayList<AppAttnAttestationContent> attestations;
}
