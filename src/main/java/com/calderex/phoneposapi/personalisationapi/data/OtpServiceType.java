/*
 * Renaming a constant changes the name() text that is sent.
 */
package com.calderex.phoneposapi.personalisationapi.data;

/**
 * The channels a personalisation one-time password is sent by. They travel by name().
 */
public enum OtpServiceType {
    SMS,
    MAIL
}
