/*
 * Adapts the read-UID state machine to an unattended terminal by routing display output to the
 * token service delegate. The customer display is updated only when the device request asks for
 * it. The cashier display first gets the request's own text lines as one list, and then a single
 * processed line if there is one.
 */
package eu.elnerex.mapi.opi.nl.state_machines.ReadUIDStateMachine;

import static hidden.org.apache.commons.lang3.ObjectUtils.isNotEmpty;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class UnattendedReadUIDStateMachine extends ReadUIDStateMachine {

    /**
     * This static helper calls the private showTerminalOutputLine for the lambda in
     * handleDisplayCashier.
     */
    public static void displayCashierLine(UnattendedReadUIDStateMachine stateMachine, String line) {
        stateMachine.showTerminalOutputLine(line);
    }

    @Override
    public void handleCustomerDisplay() {
        if(context().deviceRequest().hasCustomerDisplayOutput()) {
            context().tokenServiceDelegate().showOnCustomerDisplay(customerDisplayMainText(), customerDisplaySubText());
        }
    }

    @Override
    public void handleDisplayCashier() {
        // Both the output and its text lines must be non-empty. Each line is converted to its core
        // form, and the raw List cast lets the converted list be passed to the delegate.
        if(isNotEmpty(context().deviceRequest().output()) && isNotEmpty(context().deviceRequest().output().textLines())) {
            context().tokenServiceDelegate().showTerminalOutputLines((List) context().deviceRequest().output().textLines().stream().map(textLine -> textLine.toCoreTextLine()).collect(Collectors.toList()));
        }
        processCashierDisplayOutputDeviceRequest().ifPresent(
                line -> displayCashierLine(this, line)
        );
    }

    private void showTerminalOutputLine(String line) {
        // A single line is wrapped in a one-element list because the delegate's showTerminalOutput
        // takes a list.
        context().tokenServiceDelegate().showTerminalOutput(Collections.singletonList(line));
    }

    public static class Builder extends ReadUIDStateMachine.Builder {
        @Override
        public UnattendedReadUIDStateMachine createConstruction() {
            return new UnattendedReadUIDStateMachine();
        }
    }
}
