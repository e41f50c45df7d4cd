package app.telletro;

/**
 * A callback interface notified when a Linked Function is activated or mitigated
 *
 * @see LinkedFunction
 */
public interface LinkedFunctionListener {
    /**
     * Invoked with the result of a Linked Function activation or mitigation
     *
     * @param result The {@link LinkedFunctionResult} object with information about the event
     */
    void onFunctionResult(LinkedFunctionResult result);
}
