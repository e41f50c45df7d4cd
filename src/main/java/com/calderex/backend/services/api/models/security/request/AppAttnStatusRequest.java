/*
 * Fieldless request; its builder yields an instance carrying no data.
 */
package com.calderex.backend.services.api.models.security.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder(setterPrefix = "with")
public class AppAttnStatusRequest {
}
