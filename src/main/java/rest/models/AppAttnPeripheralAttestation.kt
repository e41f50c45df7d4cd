package rest.models

import kotlinx.serialization.Serializable

/**
 * Attestation status information for peripheral devices.
 */
@Serializable
public data class
/**
 * Only status is required when decoding; omitted flags decode as false and peripherals as null.
 * With default encoding settings, fields equal to their defaults are left out of output.
 */
AppAttnPeripheralAttestation
(
    /**
     * `true` or `false` according to whether input devices could be queried at the time of attestation.
     */
    var couldQueryInputDevices : Boolean = false,
    /**
     * `true` or `false` according to whether USB devices could be queried at the time of attestation.
     */
    var couldQueryUsbDevices : Boolean = false,
    /**
     * 'true' only if bluetooth permission is granted.
     */
    var bluetoothPermissionGranted: Boolean = false,
    /**
     * 'true' only if bluetooth is enabled.
     */
    var bluetoothEnabled: Boolean = false,
    /**
     * Nullable list of peripherals.
     */
    var peripherals: List<AppAttnAndroidPeripheral>? = null,
    /**
     * Overall attestation status of the peripherals.
     */
    public val status : AttestationStatus
)
