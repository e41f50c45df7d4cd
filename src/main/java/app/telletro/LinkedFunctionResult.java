/*
 * Immutable-looking result of a label, an activation state, a device status and a list of threats,
 * built from a JSON array. Each array element that is a JSON object becomes a MerchantData2; other
 * elements are skipped.
 */
package app.telletro;

import com.prinevia.api.v5.ZDeviceStatus;

import core.DeviceStatusImpl;
import core.MerchantData2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkedFunctionResult
{
    public static enum ActivationState {
        ACTIVATED_LINKED_FUNCTION,
        MITIGATED_LINKED_FUNCTION
    }

    private final ZDeviceStatus deviceStatus;
    private final String label;
    private final ActivationState state;
    private final List<ThreatDetails> threats = new ArrayList<>();

    public LinkedFunctionResult(String label, ActivationState state, DeviceStatusImpl deviceStatus, JSONArray threats) {
        this.label = label;
        this.state = state;
        // The DeviceStatusImpl is stored under its ZDeviceStatus type.
        this.deviceStatus = deviceStatus;

        // getJSONObject throws JSONException for a non-object element, which is caught so that
        // element is dropped. A null array throws NullPointerException instead.
        for (int i = 0; i < threats.length(); i++) {
            try {
                final JSONObject threat = threats.getJSONObject(i);
                this.threats.add(new MerchantData2(threat));
            }
            catch (JSONException ignored) {
            }
        }
    }

    public ZDeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public ActivationState getState() {
        return state;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the internal list itself, so changes a caller makes to it show up in this result.
     */
    public List<ThreatDetails> getThreats() {
        return threats;
    }
}
