/*
 * Merges the callbacks of two terminal discovery runs into one set of callbacks for a caller's
 * delegate. Each per-terminal notice is forwarded at once, while completions and errors count down
 * a shared latch. The call that takes the latch to zero schedules the final onComplete or onError
 * on the Android main loop. Terminals from completed runs build up in one list, and the final
 * onComplete receives that list.
 */
package eu.elnerex.mapi.api;

import eu.elnerex.mapi.core.api.response.delegate.TerminalDiscoveryDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

class AggregatingDelegate implements TerminalDiscoveryDelegate {

    final TerminalDiscoveryService service;
    final TerminalDiscoveryDelegate delegate;

    // Counts down once for the NL and once for the DE discovery service before reporting
    CountDownLatch countDownLatch;
    /**
     * Collects the terminals of every onComplete call; completeDelegate hands over this list
     * itself, and the list is read when the scheduled task runs.
     */
    List<ExternalTerminal> allTerminals;

    public AggregatingDelegate(TerminalDiscoveryService service, TerminalDiscoveryDelegate delegate) {
        this.service = service;
        this.delegate = delegate;
        countDownLatch = new CountDownLatch(2);
        allTerminals = new ArrayList<>();
    }

    @Override
    public synchronized void onComplete(List<ExternalTerminal> externalTerminals) {
        countDownLatch.countDown();
        allTerminals.addAll(externalTerminals);
        if (countDownLatch.getCount() == 0) {
            AndroidMainLoopScheduler.instance().execute(completeDelegate(delegate));
        }
    }

    @Override
    public void onNextTerminal(ExternalTerminal externalTerminal) {
        AndroidMainLoopScheduler.instance().execute(notifyNextTerminal(delegate, externalTerminal));
    }

    @Override
    public synchronized void onError(Error error) {
        countDownLatch.countDown();

        if (countDownLatch.getCount() == 0) {
            // A delegate that also implements the OPI variant gets its no-argument onError
            // scheduled before the usual onError(Error).
            if (delegate instanceof eu.elnerex.mapi.opi.terminalDiscovery.TerminalDiscoveryDelegate) {
                AndroidMainLoopScheduler.instance().execute(() -> ((eu.elnerex.mapi.opi.terminalDiscovery.TerminalDiscoveryDelegate) delegate).onError());
            }
            AndroidMainLoopScheduler.instance().execute(notifyError(delegate, error));
        }
    }

    private AndroidMainLoopScheduler.Executable notifyNextTerminal(TerminalDiscoveryDelegate delegate, ExternalTerminal externalTerminal) {
        return () -> delegate.onNextTerminal(externalTerminal);
    }

    private AndroidMainLoopScheduler.Executable completeDelegate(TerminalDiscoveryDelegate delegate) {
        return () -> delegate.onComplete(allTerminals);
    }

    private AndroidMainLoopScheduler.Executable notifyError(TerminalDiscoveryDelegate delegate, Error error) {
        return () -> delegate.onError(error);
    }
}
