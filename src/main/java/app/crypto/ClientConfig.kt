package app.crypto

/**
 * The client configuration that the key-attestation check, the API client and the theme loader
 * are built with; only their native bodies read it.
 */
class ClientConfig
