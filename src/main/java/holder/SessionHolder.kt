package holder

/** Holds the session's state; used by native code. */
class SessionHolder
