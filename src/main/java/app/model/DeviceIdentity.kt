package app.model

/** The device identity that DeviceIdProvider resolves; native code builds it. */
class DeviceIdentity
