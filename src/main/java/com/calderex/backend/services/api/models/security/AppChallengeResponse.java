/*
 * Lombok supplies accessors, equality and a builder of with methods; challengeType is free text,
 * so nothing here checks its value.
 */
package com.calderex.backend.services.api.models.security;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The answer to a personalisation challenge (TOKEN, PASSWORD or OTP by challengeType).
 */
@Builder(setterPrefix = "with")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AppChallengeResponse {
    private String challengeResponse;
    private String challengeType;
}
