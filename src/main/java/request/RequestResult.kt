package request

/** Result of a session request; filled by native code. */
class RequestResult
