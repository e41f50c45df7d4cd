package query

/** Result of a session query; filled by native code. */
class CheckResult
