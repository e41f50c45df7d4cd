package app.garnomex

/** The session's security gate; driven by native code. */
class SecurityGate
