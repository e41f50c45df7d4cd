package models

/**
 * The key configuration that the attestation checks verify a token and apply a result with; only
 * their native bodies read it.
 */
class KeyConfig
