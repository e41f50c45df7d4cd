/*
 * Runs the abort flow for attended use through an administration flow builder. It does nothing on
 * a successful device response and keeps all other base abort behaviour.
 */
package eu.elnerex.mapi.opi.nl.state_machines.abortStateMachine;

import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceResponse;

public class AttendedAbortStateMachine extends AbortStateMachine {
    @Override
    public void handleSuccessDeviceResponse() {

    }

    public static class Builder extends AbstractAdministrationFlowBuilder<AbortStateMachine, Builder, CardServiceResponse> {
        @Override
        public AttendedAbortStateMachine createConstruction() {
            return new AttendedAbortStateMachine();
        }
    }
}
