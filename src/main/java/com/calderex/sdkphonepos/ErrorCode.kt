package com.calderex.sdkphonepos

/**
 * The SDK's error codes that a [com.calderex.sdkphonepos.errorhandling.GarnoMexException] carries.
 * [code] is the text shown to the user and support (e.g. on the broken screen and the fatal
 * dialog's title); [show] says whether the fatal dialog shows the error at all.
 */
enum class ErrorCode(val code: String, val show: Boolean = true) {
    GENERAL_INITIALIZATION_ERROR("E100"),
    NETWORK_UNAVAILABLE("E200"),
    BAD_HTTP_CODE("E201"),
    INVALID_API_STATUS("E202"),
    INVALID_JSON("E203"),
    INVALID_PAYLOAD_CONTENT("E204"),
    REQUEST_RECOVERY_FAILED("E205"),
}
