/*
 * Stores the three attestation results as given, keeping the caller's list without copying it.
 */
package device;

import java.util.List;

import rest.models.AppSecurityColor;
import rest.models.UpdatePolicy;

/**
 * Result of a device attestation: its security colour, the update actions it asks for, and
 * whether an update may be made. The device is operational while its colour is not red; an update
 * is required when ENFORCE_UPDATE is asked for.
 */
public class DeviceSnapshot {
    private final AppSecurityColor emvStatus;
    private final List<UpdatePolicy> emvActions;
    private final boolean allowUpdate;

    public DeviceSnapshot(AppSecurityColor emvStatus, List<UpdatePolicy> emvActions, boolean allowUpdate) {
        this.emvStatus = emvStatus;
        this.emvActions = emvActions;
        this.allowUpdate = allowUpdate;
    }

    public AppSecurityColor status() {
        return emvStatus;
    }

    public boolean isOperational() {
        // Compares by identity with RED, so a null status also counts as operational.
        return emvStatus != AppSecurityColor.RED;
    }

    public boolean isUpdateRequired() {
        // One ENFORCE_UPDATE anywhere in the list is enough. An empty list gives false, and a null
        // list throws NullPointerException.
        return emvActions.contains(UpdatePolicy.ENFORCE_UPDATE);
    }
}
