/*
 * Keeps a process-wide list of label-keyed registrations and routes results to their listeners.
 * register adds an instance to the shared list and then hands it to BackgroundExecutor.
 * fetchRelatedThreats sends a label query through the MessageRouter singleton and, if threats come
 * back while a current device status exists, posts one activation result for that instance to the
 * main looper. Function and mitigate responses both go through processResponse, which parses the
 * JSON once and posts a task for every matching registration. Every access to the shared list,
 * including the copy in getRegistered, is synchronized on that list.
 */
package app.telletro;

import android.os.Handler;
import android.os.Looper;

import androidx.room.q_2;

import core.BackgroundExecutor;
import core.DeviceStatusImpl;
import core.JsonResponse;
import core.MainThreadTask;
import core.MessageRouter;
import core.RequestContext;
import core.ResponseCollector;

import io.sentry.util.I_2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registry of Linked Function registrations.
 * <p>
 * Each registration pairs a label with a {@link LinkedFunctionListener} for activation and one for
 * mitigation. When a response for a label arrives, a notification is posted to the main thread for
 * each registration with that label.
 */
public class LinkedFunction {
    private static final String TAG = "ZLinkedFunctionRegistrationV2";

    /**
     * These are destination names for MessageRouter. This one and LIB_RESPONSE_MITIGATED_FUNCTION
     * are registered in the static initializer, which runs before any static method or constructor
     * of this class; LIB_THREATS_GET_THREATS is only used as a send target.
     */
    private static final String LIB_FUNCTION = "com.prinevia.sdkresponse.FUNCTION_LABEL";
    private static final String LIB_THREATS_GET_THREATS = "com.prinevia.sdksupport.FUNCTION_LABEL.get_threats";

    private static final String LIB_RESPONSE_MITIGATED_FUNCTION = "com.prinevia.sdkresponse.FUNCTION_LABEL.mitigate";

    /**
     * Shared by all instances. register, unregister, processResponse and getRegistered lock on it,
     * so changes cannot interleave with the notification loop or a copy.
     */
    private static final ArrayList<LinkedFunction> registry = new ArrayList<>();

    /**
     * The label is final, but the two listeners are not, because close sets them to null after
     * unregistering.
     */
    private final String label;
    private LinkedFunctionListener listener;
    private LinkedFunctionListener mitigateListener;


    /**
     * Create a LinkedFunction object.
     *
     * @param label            The label that defines the Linked Function
     * @param listener         The {@link LinkedFunctionListener} to be notified when the Linked Function is activated
     * @param mitigateListener The {@link LinkedFunctionListener} to be notified when the Linked Function is mitigated
     */
    public LinkedFunction(String label, LinkedFunctionListener listener, LinkedFunctionListener mitigateListener) {
        this.label = label;
        this.listener = listener;
        this.mitigateListener = mitigateListener;
    }

    static {
        ((MessageRouter) MessageRouter.getInstance()).register(
            LIB_FUNCTION, new I_2(2));
        ((MessageRouter) MessageRouter.getInstance()).register(
            LIB_RESPONSE_MITIGATED_FUNCTION, new I_2(3));
    }

    /**
     * Each public static entry point below passes its arguments straight to a private method,
     * adding no checks or thread changes of its own.
     */
    public static void dispatchResult(LinkedFunctionResult result, LinkedFunction function) {
        dispatchToListener(result, function);
    }

    public static void queryRelatedThreats(LinkedFunction function) {
        fetchRelatedThreats(function);
    }

    public static void handleResponse(String dest, String responseString, RequestContext aRequest) {
        onFunctionResponse(dest, responseString, aRequest);
    }

    public static void notifyListener(LinkedFunctionListener listener, LinkedFunctionResult result) {
        invokeListener(listener, result);
    }

    public static void handleMitigateResponse(String dest, String responseString, RequestContext aRequest) {
        onMitigateResponse(dest, responseString, aRequest);
    }

    /**
     * Returns a snapshot built under the lock, so callers can iterate it without holding the lock.
     * Later register or unregister calls do not change a copy already returned.
     */
    public static ArrayList<LinkedFunction> getRegistered() {
        ArrayList<LinkedFunction> copy = new ArrayList<>();
        synchronized (registry) {
            for (LinkedFunction f : registry) {
                copy.add(f);
            }
        }
        return copy;
    }

    /**
     * The add completes under the lock before the background task is queued, so whatever that task
     * triggers already finds this instance in the registry. Registering the same instance twice
     * adds two entries.
     */
    public static void register(final LinkedFunction function) {
        synchronized (registry) {
            registry.add(function);
        }
        BackgroundExecutor.execute(new q_2(function, 27));
    }

    /**
     * ArrayList.remove uses equals, which this class does not override, so only this exact
     * instance matches. It removes one occurrence per call, and removing an absent instance
     * changes nothing.
     */
    public static void unregister(LinkedFunction function) {
        synchronized (registry) {
            registry.remove(function);
        }
    }

    /**
     * ACTIVATED_LINKED_FUNCTION goes to the activation listener and every other state goes to the
     * mitigation listener. A null listener is skipped, and an exception thrown by a listener is
     * caught here and does not reach the caller.
     */
    private static void dispatchToListener(LinkedFunctionResult result, LinkedFunction function) {

        try {
            if (result.getState() == LinkedFunctionResult.ActivationState.ACTIVATED_LINKED_FUNCTION) {
                if (function.getListener() != null) {
                    function.getListener().onFunctionResult(result);
                }
            } else {
                if (function.getMitigateListener() != null) {
                    function.getMitigateListener().onFunctionResult(result);
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Calls the listener on the caller's thread with no null check, so a null listener throws
     * NullPointerException.
     */
    private static void invokeListener(final LinkedFunctionListener listener, final LinkedFunctionResult result) {
        listener.onFunctionResult(result);
    }

    /*
     * Query for related threats
     */
    private static void fetchRelatedThreats(final LinkedFunction function) {
        // The ResponseCollector passed to send stores its reply in this reference, and the reply
        // is read back right after send returns.
        final AtomicReference<String> response = new AtomicReference<>();

        final String label = function.getLabel();

        final JSONObject request = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key. Putting JSONObject.NULL instead
            // keeps "label" in the request as an explicit JSON null.
            if (label == null) {
                request.put("label", JSONObject.NULL);
            } else {
                request.put("label", label);
            }
        } catch (JSONException ignored) {
        }

        ((MessageRouter) MessageRouter.getInstance()).send(LIB_THREATS_GET_THREATS, request.toString(), new ResponseCollector(response));

        final JsonResponse rsp = JsonResponse.parse(response.get());

        final JSONArray EMPTY_ARRAY = new JSONArray();
        // A missing "related_threats" key yields the empty array, so the length check below simply
        // fails instead of throwing.
        final JSONArray related_threats = JsonResponse.getOrDefault(rsp.json, "related_threats", EMPTY_ARRAY);
        final DeviceStatusImpl deviceStatus = DeviceStatusImpl.current;

        // The listener is notified only when at least one threat came back and a current device
        // status is set; otherwise the query ends silently. The result built here is always an
        // activation, and the mitigation listener is never consulted.
        if (related_threats.length() > 0 && deviceStatus != null) {
            final LinkedFunctionResult result = new LinkedFunctionResult(function.getLabel(), LinkedFunctionResult.ActivationState.ACTIVATED_LINKED_FUNCTION, deviceStatus, related_threats);

            final LinkedFunctionListener listener = function.getListener();
            if (listener != null) {
                final MainThreadTask runnable = new MainThreadTask(listener, result, 25);
                new Handler(Looper.getMainLooper()).post(runnable);
            }
        }
    }

    /**
     * The destination and request are ignored. Both response kinds share processResponse, so the
     * payload's "mitigated" flag, not the destination that delivered it, decides the state.
     */
    private static void onFunctionResponse(String dest, String responseString, RequestContext aRequest) {
        processResponse(responseString);
    }

    private static void onMitigateResponse(String dest, String responseString, RequestContext aRequest) {
        processResponse(responseString);
    }

    private static void processResponse(String m) {

        // Any parse or lookup failure lands in the catch below, and no registration is notified.
        try {
            final JsonResponse rsp = JsonResponse.parse(m);

            // The matching key comes from "responseArgument", which defaults to "" when absent.
            // Only registrations whose label is exactly "" would then match.
            final String label = JsonResponse.getOrDefault(rsp.json, "responseArgument", "");

            final JSONArray EMPTY_ARRAY = new JSONArray();
            final JSONArray related_threats = JsonResponse.getOrDefault(rsp.json, "related_threats", EMPTY_ARRAY);
            final JSONObject deviceStatus = new JSONObject();
            // A missing "device_status" becomes an empty object, which is combined with
            // DeviceStatusImpl.current.
            final DeviceStatusImpl status = new DeviceStatusImpl(JsonResponse.getOrDefault(rsp.json, "device_status", deviceStatus), DeviceStatusImpl.current);
            // For example, {"responseArgument":"pay","mitigated":true} yields
            // MITIGATED_LINKED_FUNCTION for label "pay"; if "mitigated" is absent, the default of
            // false gives ACTIVATED_LINKED_FUNCTION.
            final LinkedFunctionResult.ActivationState state = JsonResponse.getOrDefault(rsp.json, "mitigated", Boolean.FALSE) ? LinkedFunctionResult.ActivationState.MITIGATED_LINKED_FUNCTION : LinkedFunctionResult.ActivationState.ACTIVATED_LINKED_FUNCTION;
            final LinkedFunctionResult result = new LinkedFunctionResult(label, state, status, related_threats);

            // A registration is considered only if it has an activation listener, even when the
            // result is a mitigation. Its label is compared with equals, so a registration with a
            // null label throws here, and the catch ends the loop for the rest. One task is posted
            // per matching entry, so a duplicated registration is notified twice.
            synchronized (registry) {
                for (LinkedFunction function : registry) {
                    if (function.getListener() != null) {
                        if (function.getLabel().equals(label)) {
                            final MainThreadTask runnable = new MainThreadTask(result, function, 26);
                            new Handler(Looper.getMainLooper()).post(runnable);
                        }
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Unregisters this registration and clears its listeners, if it still has an activation listener.
     */
    public void close() {
        // Because the listener is cleared after unregistering, a second call does nothing.
        if (this.listener != null) {
            unregister(this);
            this.listener = null;
            this.mitigateListener = null;
        }
    }

    /**
     * Get the label that defines the Linked Function
     *
     * @return The label of the Linked Function
     */
    public String getLabel() {
        return this.label;
    }

    /**
     * Get the {@link LinkedFunctionListener} that will be notified when the Linked Function is activated
     *
     * @return The {@link LinkedFunctionListener}
     */
    public LinkedFunctionListener getListener() {
        return this.listener;
    }

    /**
     * May be null: the constructor accepts null, and close clears it.
     */
    public LinkedFunctionListener getMitigateListener() {
        return this.mitigateListener;
    }
}
