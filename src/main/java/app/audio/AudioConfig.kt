package app.audio

/**
 * The settings object handed down the secure-call chain (SecureCall, the request classes of
 * app.network, the TLS client and trust set-up). Java and Kotlin only pass it on: native code makes
 * and reads it, so no member is declared here.
 */
class AudioConfig
