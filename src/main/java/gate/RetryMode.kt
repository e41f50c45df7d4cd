package gate

/** How a data request is retried; chosen by native code. */
class RetryMode
