package model

/** A request the SDK activity received from its caller. */
class SdkRequest
