package device

/**
 * The attestation provider kind: the attestation checks and the SDK state name it, and the
 * provider DTO decodes it. Its constants are named nowhere in the code, so none is listed.
 */
enum class CallbackHandler
