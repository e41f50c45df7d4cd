package state

/**
 * The attestation service's state; AttestationService keeps one and its native part reads and
 * fills it, so no member is named here.
 */
class AttestationState
