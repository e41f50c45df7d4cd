package app.crypto

/**
 * The device configuration that the device check and the client session are built with; only
 * their native bodies read it.
 */
class DeviceConfig
