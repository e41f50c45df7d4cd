package com.calderex.phoneposapi.personalisationapi.constants;

/**
 * Error reasons that could occur when running GarnoMex personalisation procedure.
 */
public enum PersonalisationFailureReason
{
    /**
     * GarnoMex is outdated.
     */
    GARNOMEX_IS_OUTDATED,

    /**
     * Failed to send e-mail.
     */
    EMAIL_SENDING_FAILED,

    /**
     * Failed to send SMS.
     */
    SMS_SENDING_FAILED,

    /**
     * E-mail verification timed out on the server
     */
    EMAIL_VERIFICATION_TIMEOUT_SERVER,

    /**
     * @deprecated Scheduled for removal.
     */
    @Deprecated(forRemoval = true)
    TID_ALREADY_PERSONALIZED,

    /**
     * @deprecated Scheduled for removal.
     */
    @Deprecated(forRemoval = true)
    CLIENT_DOES_NOT_EXIST,

    /**
     * Invalid credentials.
     */
    INVALID_CREDENTIALS,

    /**
     * Battery of the device is too low
     */
    BATTERY_TOO_LOW,

    /**
     * Credentials have an invalid format
     */
    INVALID_CREDENTIAL_FORMAT,

    /**
     * Failed to connect to the terminal
     */
    TERMINAL_CONNECTION_FAILURE,

    /**
     * Process was cancelled by the user
     */
    CANCELLED_BY_USER,

    /**
     * The process was terminated.
     */
    PROCESS_WAS_TERMINATED,

    /**
     * GarnoMex Mobile has already been personalised
     */
    GARNOMEX_ALREADY_PERSONALISED,

    /**
     * Personalisation is currently in progress
     */
    GARNOMEX_PERSONALISATION_IN_PROGRESS,

    /**
     * Uploading EMV data was denied for security reasons
     */
    EMV_UPLOAD_DENIED_FOR_SECURITY_REASONS,

    /**
     * An error occurred while performing the EMV upload
     */
    EMV_UPLOAD_FAILED,

    /**
     * Network connection is unstable
     */
    NETWORK_UNSTABLE,

    /**
     * Network connection is unavailable
     */
    NETWORK_UNAVAILABLE,

    /**
     * The provided JSON is invalid
     */
    INVALID_JSON,

    /**
     * The requested OTP type is not available
     */
    OTP_TYPE_NOT_AVAILABLE,

    /**
     * The provided OTP type is invalid
     */
    INVALID_OTP_TYPE,

    /**
     * A bad HTTP code was received
     */
    BAD_HTTP_CODE,

    /**
     * The server is too busy
     */
    SERVER_TOO_BUSY,

    /**
     * The internal connection to the terminal timed out.
     */
    INTERNAL_TERMINAL_CONNECTION_TIMEOUT,

    /**
     * Personalisation token has expired.
     */
    EXPIRED_PERSONALISATION_TOKEN,

    /**
     * Unknown error
     */
    UNKNOWN;

    private String statusCode;

    /**
     * The code is written onto the shared enum constant.
     */
    private void setStatusCode(String statusCode)
    {
        this.statusCode = statusCode;
    }

    public String getStatusCode()
    {
        return statusCode;
    }

    @Override
    public String toString()
    {
        return "statusCode= " + statusCode;
    }

    /**
     * Maps a personalisation status and a server status code to a failure reason.
     */
    public static PersonalisationFailureReason from(int personalisationStatus, String statusCode)
    {
        PersonalisationFailureReason reason;
        // Status 102 takes precedence: it yields GARNOMEX_IS_OUTDATED even when statusCode is null
        // or matches another case.
        switch (personalisationStatus)
        {
            case 102:
            {
                reason = GARNOMEX_IS_OUTDATED;
                reason.setStatusCode(statusCode);
                return reason;
            }
        }
        // A null code returns UNKNOWN with no status code, so the switch below never sees null.
        if (statusCode == null)
        {
            UNKNOWN.setStatusCode(null);
            return UNKNOWN;
        }
        // Codes are compared as exact strings, so leading zeros matter: "100" does not match
        // "0100".
        switch (statusCode)
        {
            case "0100":
            {
                reason = INVALID_JSON;
                break;
            }
            case "0117":
            {
                reason = INVALID_CREDENTIAL_FORMAT;
                break;
            }
            case "0300":
            {
                reason = NETWORK_UNAVAILABLE;
                break;
            }
            case "0614":
            {
                reason = INVALID_CREDENTIALS;
                break;
            }
            case "0222":
            {
                reason = NETWORK_UNSTABLE;
                break;
            }
            case "0511":
            {
                reason = EMAIL_SENDING_FAILED;
                break;
            }
            case "0512":
            {
                reason = EMAIL_VERIFICATION_TIMEOUT_SERVER;
                break;
            }
            case "0504":
            {
                reason = SMS_SENDING_FAILED;
                break;
            }
            case "0120":
            {
                reason = OTP_TYPE_NOT_AVAILABLE;
                break;
            }
            case "2310":
            {
                reason = BATTERY_TOO_LOW;
                break;
            }
            case "2314":
            {
                reason = CANCELLED_BY_USER;
                break;
            }
            case "2316":
            {
                reason = GARNOMEX_ALREADY_PERSONALISED;
                break;
            }
            case "2318":
            {
                reason = EMV_UPLOAD_DENIED_FOR_SECURITY_REASONS;
                break;
            }
            case "2319":
            {
                reason = EMV_UPLOAD_FAILED;
                break;
            }
            case "2321":
            {
                reason = INVALID_OTP_TYPE;
                break;
            }
            case "2610":
            {
                reason = SERVER_TOO_BUSY;
                break;
            }
            case "2602":
            {
                reason = BAD_HTTP_CODE;
                break;
            }

            case "2311":
            {
                reason = INTERNAL_TERMINAL_CONNECTION_TIMEOUT;
                break;
            }
            case "2326":
            {
                reason = EXPIRED_PERSONALISATION_TOKEN;
                break;
            }

            default:
            {
                reason = UNKNOWN;
            }
        }

        // Every non-null code, unmatched ones included, is kept so callers can read the raw server
        // value.
        reason.setStatusCode(statusCode);
        return reason;
    }
}
