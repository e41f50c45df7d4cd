package app.garnomex

/** The device settings that DeviceInfoCollector is built with; native code makes and reads them. */
class DeviceSettings
