/*
 * Runs terminal discovery and availability checks against the OPI-NL and OPI-DE discovery services
 * at once and reports to the caller through a single delegate. Each request wraps the caller's
 * delegate in a fresh AggregatingDelegate. It then submits one task per service to a two-thread
 * pool, so both services call back into that shared wrapper, which waits for both before it
 * completes. Abort goes straight to both services on the calling thread, and close stops the pool
 * from taking new work.
 */
package eu.elnerex.mapi.api;

import eu.elnerex.mapi.core.api.TerminalDiscoveryApi;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDiscoveryDelegate;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.opi.de.payment.OpiDeTerminalDiscoveryService;
import eu.elnerex.mapi.opi.nl.payment.OpiNlTerminalDiscoveryService;

import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class  TerminalDiscoveryService implements TerminalDiscoveryApi, AutoCloseable {

    /**
     * Two threads let the NL and DE tasks of one request run side by side; tasks from later
     * requests queue behind them.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(2);

    @Override
    public void automaticTerminalDiscovery(TerminalDiscoveryDelegate mapi310TerminalDiscoveryDelegate) {
        startAutomaticTerminalDiscovery(mapi310TerminalDiscoveryDelegate, false);
    }

    @Override
    public void automaticTerminalDiscovery(TerminalDiscoveryDelegate mapi310TerminalDiscoveryDelegate, boolean isSingleShot) {
        startAutomaticTerminalDiscovery(mapi310TerminalDiscoveryDelegate, isSingleShot);
    }

    private void startAutomaticTerminalDiscovery(TerminalDiscoveryDelegate mapi310TerminalDiscoveryDelegate, boolean isSingleShot) {
        // A new wrapper per request keeps each request's latch and terminal list separate; if one
        // wrapper were shared, callbacks from different requests would count each other down.
        TerminalDiscoveryDelegate requestDelegate = terminalDiscoveryDelegate(mapi310TerminalDiscoveryDelegate);

        executorService.execute(() -> automaticDiscoveryNl(isSingleShot, requestDelegate));
        executorService.execute(() -> automaticDiscoveryDe(isSingleShot, requestDelegate));
    }

    private TerminalDiscoveryDelegate terminalDiscoveryDelegate(TerminalDiscoveryDelegate mapi310TerminalDiscoveryDelegate) {
        return new AggregatingDelegate(this, mapi310TerminalDiscoveryDelegate);
    }

    @Override
    public void abortTerminalDiscovery() {
        opiNlTerminalDiscoveryServiceInstance().abortTerminalDiscovery();
        opiDeTerminalDiscoveryServiceInstance().abortTerminalDiscovery();
    }

    @Override
    public void areTerminalsAvailable(List<ExternalTerminal> externalTerminals, TerminalDiscoveryDelegate mapi310TerminalDiscoveryDelegate) {
        TerminalDiscoveryDelegate requestDelegate = terminalDiscoveryDelegate(mapi310TerminalDiscoveryDelegate);

        executorService.execute(() -> areTerminalsAvailableNl(externalTerminals, requestDelegate));
        executorService.execute(() -> areTerminalsAvailableDe(externalTerminals, requestDelegate));
    }

    @Override
    public void close() {
        executorService.shutdown();
    }

    private void areTerminalsAvailableNl(List<ExternalTerminal> externalTerminals, TerminalDiscoveryDelegate delegate) {
        // OPI_NL and its attended and unattended types pass this filter, as the payment service
        // routes all three to OPI-NL. The filtered list is passed on even when it is empty.
        opiNlTerminalDiscoveryServiceInstance().areTerminalsAvailable(externalTerminals.stream()
            .filter(TerminalDiscoveryService::isOpiNlTerminal)
            .collect(Collectors.toList()), delegate);
    }

    private void areTerminalsAvailableDe(List<ExternalTerminal> externalTerminals, TerminalDiscoveryDelegate delegate) {
        // OPI_DE and its attended and unattended types pass this filter.
        opiDeTerminalDiscoveryServiceInstance().areTerminalsAvailable(externalTerminals.stream()
            .filter(TerminalDiscoveryService::isOpiDeTerminal)
            .collect(Collectors.toList()), delegate);
    }

    private void automaticDiscoveryNl(boolean isSingleShot, TerminalDiscoveryDelegate delegate) {
        opiNlTerminalDiscoveryServiceInstance().automaticTerminalDiscovery(delegate, isSingleShot);
    }

    private void automaticDiscoveryDe(boolean isSingleShot, TerminalDiscoveryDelegate delegate) {
        opiDeTerminalDiscoveryServiceInstance().automaticTerminalDiscovery(delegate, isSingleShot);
    }

    private static boolean isOpiDeTerminal(ExternalTerminal externalTerminal) {
        // Builds a new EnumSet on every call; a terminal whose terminalType() is null is not
        // matched, and no exception is thrown.
        return EnumSet.of(ExternalTerminal.TerminalType.OPI_DE, ExternalTerminal.TerminalType.ATTENDED_OPI_DE,
                ExternalTerminal.TerminalType.UNATTENDED_OPI_DE).contains(externalTerminal.terminalType());
    }

    private static boolean isOpiNlTerminal(ExternalTerminal externalTerminal) {
        return EnumSet.of(ExternalTerminal.TerminalType.OPI_NL, ExternalTerminal.TerminalType.ATTENDED_OPI_NL,
                ExternalTerminal.TerminalType.UNATTENDED_OPI_NL).contains(externalTerminal.terminalType());
    }

    /**
     * Calls initDefaultUncaughtExceptionHandler on the logger before every access, so each abort,
     * discovery or availability task sets it again before reaching the DE singleton.
     */
    private OpiDeTerminalDiscoveryService opiDeTerminalDiscoveryServiceInstance() {
        ElkLogger.instance().initDefaultUncaughtExceptionHandler();
        return OpiDeTerminalDiscoveryService.instance();
    }

    private OpiNlTerminalDiscoveryService opiNlTerminalDiscoveryServiceInstance() {
        ElkLogger.instance().initDefaultUncaughtExceptionHandler();
        return OpiNlTerminalDiscoveryService.instance();
    }
}
