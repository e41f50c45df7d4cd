package device;

/**
 * Result of a device attestation. Only the type is named by the engine's Java side.
 */
public class DeviceSnapshot {
}
