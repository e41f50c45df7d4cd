/*
 * Adds display output handling to the OPI state machine, forwarding text lines from a terminal
 * device request to a TerminalOutputDelegate on the Android main loop. displayOutput chooses the
 * cashier or customer display from the request's output target and schedules the matching static
 * helper. It then moves straight to SEND_DEVICE_RESPONSE without waiting for that task to run.
 * latchCountdown is the hook for an incoming terminal message: it either releases a waiting send
 * or handles the message directly.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;
import eu.elnerex.mapi.core.payment.TerminalOutputDelegate;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.core.OpiService;
import eu.elnerex.mapi.core.payment.TextLine;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

public abstract class OpiOutputStateMachine<D extends TerminalOutputDelegate> extends OpiStateMachine {

    /**
     * Never assigned in this class, so it must be set before a task scheduled by displayOutput
     * runs.
     */
    protected D delegate;
    private XmlSerializer serializer;
    protected final AndroidMainLoopScheduler androidMainLoopSchedulerInstance = AndroidMainLoopScheduler.instance();

    public OpiOutputStateMachine(XmlSerializer serializer, OpiService opiService, ExternalTerminal terminal) {
        super(serializer, opiService, terminal);
    }

    /**
     * Both delegate calls get the same lines, one raw and one mapped to TextLine. The
     * mapped list is built from the passed texts, which were captured when this was
     * scheduled.
     */
    private void writeCashierOutput(List<String> texts) {
        delegate.showTerminalOutput(texts);
        delegate.showTerminalOutputLines(texts.stream().map(TextLine::new).collect(Collectors.toList()));
    }

    private void writeCustomerOutput(List<String> texts) {
        delegate.showOnCustomerDisplay(texts.stream().map(TextLine::new).collect(Collectors.toList()));
    }

    public void displayOutput() {

        final List<String> texts = deviceRequest.output().textLines();
        // Null or empty text, or a target that is neither display, shows nothing, but the device
        // response is still sent.
        if (texts != null && !texts.isEmpty()) {
            if (deviceRequest.isOutDeviceTargetCashierDisplay()) {
                androidMainLoopSchedulerInstance.execute(() -> showCashierOutput(this, texts));
            } else if (deviceRequest.isOutDeviceTargetCustomerDisplay()) {
                androidMainLoopSchedulerInstance.execute(() -> showCustomerOutput(this, texts));
            }
        }

        // This runs right after scheduling, so the device response can reach the terminal before
        // the delegate has shown the text.
        moveTo(State.SEND_DEVICE_RESPONSE);
    }

    public static void showCashierOutput(OpiOutputStateMachine stateMachine, List<String> texts) {
        stateMachine.writeCashierOutput(texts);
    }

    public static void showCustomerOutput(OpiOutputStateMachine stateMachine, List<String> texts) {
        stateMachine.writeCustomerOutput(texts);
    }

    /**
     * A null latch means no send has prepared one, so the message is ignored. If the count is
     * already zero, no send is waiting and the stored response is processed on the caller's
     * thread. Otherwise countDown wakes sendXmlMessageToTerminal, which processes it.
     */
    public void latchCountdown() {
        if (latch != null) {
            if (latch.getCount() == 0) {
                handleMessageReceived();
            } else {
                latch.countDown();
            }
        }
    }

}
