/*
 * Every constant takes the default show of true, as none passes an argument; code simply returns
 * name, e.g. "BAD_HTTP_CODE", so renaming a constant changes the text users see.
 */
package com.calderex.sdkphonepos

/**
 * The SDK's error codes that a [com.calderex.sdkphonepos.errorhandling.GarnoMexException] carries.
 * [code] is the text shown to the user and support (the broken screen, the fatal dialog's title);
 * [show] says whether the fatal dialog shows the error at all.
 */
enum class ErrorCode(val show: Boolean = true) {
    GENERAL_INITIALIZATION_ERROR,
    NETWORK_UNAVAILABLE,
    BAD_HTTP_CODE,
    INVALID_API_STATUS,
    INVALID_JSON,
    INVALID_PAYLOAD_CONTENT,
    REQUEST_RECOVERY_FAILED;

    val code: String get() = name
}
