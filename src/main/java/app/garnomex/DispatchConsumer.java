/*
 * Adapts many unrelated one-argument actions to java.util.function.Consumer. A caller builds a
 * DispatchConsumer with a target object and a selector, then passes it wherever a Consumer is
 * expected. Each accept(value) casts the target, and usually the value, to the types that the
 * chosen branch needs, and then performs that single action. No result is returned, so any return
 * value of the underlying call is dropped. A target or value of the wrong type throws
 * ClassCastException before the action runs.
 */
package app.garnomex;

import com.calderex.phoneposapi.personalisationapi.data.PersonalisationInfo;
import com.calderex.phoneposapi.serviceconnection.ServiceCallbacks;

import callback.NumericCallback;

import eu.elnerex.mapi.opi.nl.state_machines.CardDetectionStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.CardDetectionStateMachineOld;
import eu.elnerex.mapi.opi.nl.state_machines.CardFinancialAdviceStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.CardValidationStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.PreAuthorisationStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.ReadUIDStateMachine.AttendedReadUIDStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.ReadUIDStateMachine.ReadUIDStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.abortStateMachine.UnattendedAbortStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.abortStateMachine.UnattendedAbortStateMachineOld;
import eu.elnerex.mapi.opi.terminalDiscovery.AbstractTerminalDiscoveryService;

import hidden.org.apache.commons.io.filefilter.AndFileFilter;
import hidden.org.apache.commons.io.filefilter.IOFileFilter;
import hidden.org.apache.commons.io.filefilter.OrFileFilter;
import hidden.org.apache.commons.lang3.ArchUtils;
import hidden.org.apache.commons.lang3.CharSet;
import hidden.org.apache.commons.lang3.EnumUtils;
import hidden.org.apache.commons.lang3.Functions;
import hidden.org.apache.commons.lang3.arch.Processor;
import hidden.org.apache.commons.lang3.concurrent.BackgroundInitializer;
import hidden.org.apache.commons.lang3.concurrent.MultiBackgroundInitializer;
import hidden.org.apache.commons.lang3.function.Failable;
import hidden.org.apache.commons.lang3.function.FailableConsumer;
import hidden.org.apache.commons.lang3.text.StrBuilder;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;
import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final class DispatchConsumer implements Consumer {
    public final int selector;

    public final Object target;

    public DispatchConsumer(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object value) {
        switch (this.selector) {
            case 0:
                // Hands the value to the native side through GarnoMex, with the stored Function1
                // as the callback.
                GarnoMex.applyCallback((Function1) this.target, value);
                return;
            case 1:
                ((Collection) this.target).add(value);
                return;
            case 2:
                ServiceCallbacks.forwardPersonalisationInfo((ServiceCallbacks) this.target, (PersonalisationInfo) value);
                return;
            case 3:
                NumericCallback.onValue((NumericCallback) this.target, (Integer) value);
                return;
            case 4:
                // Selectors 4 to 12 each send a text value to a display method on a payment state
                // machine. A non-String value throws ClassCastException, while a null value passes
                // the cast and reaches the method.
                CardDetectionStateMachine.showCashierOutput((CardDetectionStateMachine) this.target, (String) value);
                return;
            case 5:
                CardDetectionStateMachineOld.showCashierOutput((CardDetectionStateMachineOld) this.target, (String) value);
                return;
            case 6:
                CardFinancialAdviceStateMachine.showCashierOutput((CardFinancialAdviceStateMachine) this.target, (String) value);
                return;
            case 7:
                CardValidationStateMachine.showCashierOutput((CardValidationStateMachine) this.target, (String) value);
                return;
            case 8:
                PreAuthorisationStateMachine.showCashierText((PreAuthorisationStateMachine) this.target, (String) value);
                return;
            case 9:
                AttendedReadUIDStateMachine.invokeDisplayCashier((AttendedReadUIDStateMachine) this.target, (String) value);
                return;
            case 10:
                ReadUIDStateMachine.invokeCashierText((ReadUIDStateMachine) this.target, (String) value);
                return;
            case 11:
                UnattendedAbortStateMachine.showCashierOutput((UnattendedAbortStateMachine) this.target, (String) value);
                return;
            case 12:
                UnattendedAbortStateMachineOld.showCashierOutput((UnattendedAbortStateMachineOld) this.target, (String) value);
                return;
            case 13:
                // Passes the text value, typically a terminal identifier, to the discovery
                // service's connected-terminal handler.
                AbstractTerminalDiscoveryService.invokeConnectedTerminal((AbstractTerminalDiscoveryService) this.target, (String) value);
                return;
            case 14:
                ((Exception) this.target).addSuppressed((IOException) value);
                return;
            case 15:
                ((IOException) this.target).addSuppressed((IOException) value);
                return;
            case 16:
                ArchUtils.a((Processor) this.target, (String) value);
                return;
            case 17:
                ((CharSet) this.target).add((String) value);
                return;
            case 18:
                // Gives the EnumSet and the enum constant to the library helper. The raw cast lets
                // an enum of any type through to that call.
                EnumUtils.d((EnumSet) this.target, (Enum) value);
                return;
            case 19:
                // Routes the value through the older failable-consumer helper in Functions, which
                // is separate from the Failable one in the default branch.
                Functions.j((Functions.FailableConsumer) this.target, value);
                return;
            case 20:
                // Hands a background initializer to the helper together with the executor that the
                // target supplies.
                MultiBackgroundInitializer.b((ExecutorService) this.target, (BackgroundInitializer) value);
                return;
            case 21:
                ((PrintWriter) this.target).println((String) value);
                return;
            case 22:
                ((PrintStream) this.target).println((String) value);
                return;
            case 23:
                ((List) this.target).add((Method) value);
                return;
            case 24:
                ((StrBuilder) this.target).append(value);
                return;
            case 25:
                ((AndFileFilter) this.target).addFileFilter((IOFileFilter) value);
                return;
            case 26:
                ((OrFileFilter) this.target).addFileFilter((IOFileFilter) value);
                return;
            case 27:
                ((Function) this.target).apply(value);
                return;
            default:
                // Selector 28 and every unlisted selector use the failable-consumer helper. A
                // negative selector lands here too, so a mistyped selector fails only when the
                // cast does not match.
                Failable.e((FailableConsumer) this.target, value);
                return;
        }
    }
}
