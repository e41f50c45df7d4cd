package device;

/**
 * What the app reports about the device to be attested. Only the type is named by the engine's
 * Java side.
 */
public class DeviceInfo {
}
