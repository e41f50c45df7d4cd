package com.calderex.phoneposapi.personalisationapi.data;

/**
 * The session part of the personalisation info, as the SDK service sends it.
 */
public class SessionInfo {
}
