/*
 * Finds terminals over TCP, either from a given list or by probing every host that shares the
 * first three octets of the local IPv4 address, and reports each found terminal and the final
 * completion to a delegate. A CountDownLatch sized to the number of candidates is counted down
 * once per candidate. sendSuccess and sendError do the counting, and checkOnComplete calls
 * onComplete when the count reaches zero, unless an error or abort flag is set. Subclasses provide
 * the ports, the terminal type and terminalStatus. Each run starts with resetParameters so that
 * flags and results do not carry over.
 */
package eu.elnerex.mapi.opi.terminalDiscovery;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.opi.de.payment.OpiDeTerminalDiscoveryService;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.IntStream;

abstract public class AbstractTerminalDiscoveryService implements TerminalDiscoveryService {

    /**
     * Holds the number of candidates not yet resolved; connectedTerminals creates a new latch for
     * each automatic run.
     */
    protected CountDownLatch countDownLatch;

    /**
     * Handed to onComplete; resetParameters replaces it with a fresh list at the start of each
     * run.
     */
    protected List<ExternalTerminal> successTerminals = new ArrayList<>();

    /**
     * errorOccurred and aborted both stop checkOnComplete from calling onComplete.
     */
    protected boolean errorOccurred = false;
    protected boolean aborted = false;
    protected List<String> availableIps;
    protected eu.elnerex.mapi.core.api.response.delegate.TerminalDiscoveryDelegate externalTerminalDiscoveryDelegate;

    @Override
    public void areTerminalsAvailable(List<ExternalTerminal> externalTerminals, eu.elnerex.mapi.core.api.response.delegate.TerminalDiscoveryDelegate externalTerminalDiscoveryDelegate) {

        resetParameters();
        // An empty list completes at once with the empty result, and the delegate is not stored.
        if (externalTerminals.size() != 0) {

            this.externalTerminalDiscoveryDelegate = externalTerminalDiscoveryDelegate;

            for (ExternalTerminal terminal : externalTerminals) {

                // Terminals are probed one after another on the caller's thread with a 300 ms
                // connect timeout each, doubled for the OPI DE retry. Unreachable ones count down
                // here, and when the count hits zero onComplete is called directly, without
                // checking the error or abort flags.
                if (terminalReachable(terminal.ipAddress(), terminal.port())) {
                    terminalStatus(terminal);
                } else {
                    countDownLatch.countDown();
                    if (countDownLatch.getCount() == 0) {
                        externalTerminalDiscoveryDelegate.onComplete(successTerminals);
                    }
                }
            }
        } else {
            externalTerminalDiscoveryDelegate.onComplete(successTerminals);
        }
    }

    @Override
    public void automaticTerminalDiscovery(eu.elnerex.mapi.core.api.response.delegate.TerminalDiscoveryDelegate externalTerminalDiscoveryDelegate, boolean quick) {

        resetParameters();
        this.externalTerminalDiscoveryDelegate = externalTerminalDiscoveryDelegate;
        // ipAddresses runs first, so the subnet sweep finishes before any status query starts.
        connectedTerminals(ipAddresses(quick));
    }

    @Override
    public List<String> ipAddresses(boolean quick) {

        String localIp = getLocalIpAddress();

        // An empty prefix means no usable IPv4 address was found.
        if (!localIp.equals("")) {
            return availableIpAddresses(localIp, quick);
        } else {
            errorOccurred = true;
            // A delegate of the package's own TerminalDiscoveryDelegate type first gets its
            // no-argument onError; every delegate then receives the CONNECTION_ERROR result.
            if (this.externalTerminalDiscoveryDelegate instanceof TerminalDiscoveryDelegate) {
                ((TerminalDiscoveryDelegate) this.externalTerminalDiscoveryDelegate).onError();
            }
            this.externalTerminalDiscoveryDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.CONNECTION_ERROR));
            // With an empty list, connectedTerminals sizes the latch to zero, and because
            // errorOccurred is set, checkOnComplete does not also report completion.
            return Collections.emptyList();
        }
    }

    @Override
    public void abortTerminalDiscovery() {
        aborted = true;
        // The null check covers an abort before any discovery has stored a delegate; the flag set
        // just above stops later completions from being reported again.
        if (externalTerminalDiscoveryDelegate != null) {
            externalTerminalDiscoveryDelegate.onComplete(successTerminals);
        }
    }

    public void retrieveTerminalStatus(String ipAddress, int port, int compatibilityPort, boolean compatible) {

        // A compatible flag of true builds a COMPATIBLE, DUAL_SOCKET terminal, and false builds an
        // INCOMPATIBLE, SINGLE_SOCKET one.
        ExternalTerminal externalTerminal = ExternalTerminal.builder()
                .ipAddress(ipAddress)
                .port(port)
                .compatibilityPort(compatibilityPort)
                .mode(compatible ? ExternalTerminal.Mode.COMPATIBLE : ExternalTerminal.Mode.INCOMPATIBLE)
                .socketMode(compatible ? ExternalTerminal.SocketMode.DUAL_SOCKET : ExternalTerminal.SocketMode.SINGLE_SOCKET)
                .terminalType(getTerminalType())
                .build();

        terminalStatus(externalTerminal);
    }

    public void sendError(ExternalTerminal externalTerminal) {

        // Failed terminals are retried before they are counted. The OPI DE subclass moves a
        // terminal on its main port to 20002, with compatibility port 20007, as incompatible. Any
        // other terminal that is still incompatible or single-socket is retried as compatible on
        // its same ports. A terminal already COMPATIBLE and DUAL_SOCKET is counted down. For
        // example, retrieveStatus starts with false, so one failure retries it as compatible and a
        // second failure counts it down.
        if (this instanceof OpiDeTerminalDiscoveryService && externalTerminal.port() == getPort()) {
            retrieveTerminalStatus(externalTerminal.ipAddress(), 20002, 20007, false);
        } else if (externalTerminal.mode() == ExternalTerminal.Mode.INCOMPATIBLE || externalTerminal.socketMode() == ExternalTerminal.SocketMode.SINGLE_SOCKET) {
            retrieveTerminalStatus(externalTerminal.ipAddress(), externalTerminal.port(), externalTerminal.compatibilityPort(), true);
        } else {
            countDownLatch.countDown();
            checkOnComplete();
        }
    }

    public void sendSuccess(ExternalTerminal externalTerminal) {
        // The count drops before onNextTerminal, so checkOnComplete sees this terminal as
        // resolved.
        countDownLatch.countDown();
        this.externalTerminalDiscoveryDelegate.onNextTerminal(externalTerminal);
        checkOnComplete();
    }

    private List<String> availableIpAddresses(String prefix, boolean quick) {

        List<String> availableIps = new ArrayList<>();

        // Loopback is probed even in quick mode, so quick discovery still finds a terminal running
        // on the device itself.
        if (terminalReachable("127.0.0.1", getPort())) {
            availableIps.add("127.0.0.1");
        }

        if (!quick) {
            // Builds prefix + 2 through prefix + 254 and probes them in parallel. forEachOrdered
            // keeps ascending order and adds one address at a time, so the ArrayList is not
            // written concurrently.
            IntStream.rangeClosed(2, 254).mapToObj(i -> prefix + i)
                    .parallel()
                    .filter(this::isReachable)
                    .forEachOrdered(availableIps::add);
        }
        return availableIps;
    }

    private void checkOnComplete() {
        if (countDownLatch.getCount() == 0 && !errorOccurred && !aborted) {
            this.externalTerminalDiscoveryDelegate.onComplete(successTerminals);
        }
    }

    private void connectedTerminals(List<String> ipAddresses) {

        countDownLatch = new CountDownLatch(ipAddresses.size());
        // Checked right after sizing the latch, so a run with zero candidates completes
        // immediately unless an error was flagged.
        checkOnComplete();

        // Status queries run in parallel, so sendSuccess and sendError can be called from several
        // threads at once.
        ipAddresses.stream()
                .parallel()
                .forEach(this::retrieveStatus);
    }

    private String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddress = networkInterface.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddress.nextElement();
                    // Takes the first IPv4 address that is neither link-local nor loopback, in
                    // interface enumeration order.
                    if (!inetAddress.isLinkLocalAddress() && !inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        // Keeps the text up to and including the last dot, so "a.b.c.d" becomes
                        // "a.b.c.", ready for a host number to be appended.
                        return inetAddress.getHostAddress().substring(0, inetAddress.getHostAddress().lastIndexOf(".") + 1);
                    }
                }
            }
        } catch (SocketException ex) {
            System.out.println(ex);
        }
        // Reached when no suitable address exists or enumeration fails; ipAddresses treats the
        // empty string as an error.
        return "";
    }

    private boolean isReachable(String ipAddress) {
        return terminalReachable(ipAddress, getPort());
    }

    private void retrieveStatus(String ipAddress) {
        retrieveTerminalStatus(ipAddress, getPort(), getCompatibilityPort(), false);
    }

    private void resetParameters() {
        aborted = false;
        errorOccurred = false;
        successTerminals = new ArrayList<>();
    }

    private boolean terminalReachable(String ipAddress, int port) {
        try {
            try (Socket s = new Socket()) {
                // Connecting with a 300 ms timeout only tests reachability; try-with-resources
                // closes the socket at once, and any IOException, including a refusal or a
                // timeout, counts as unreachable.
                s.connect(new InetSocketAddress(ipAddress, port), 300);
            }
            return true;
        } catch (IOException e) {
            // OPI DE terminals are retried on port 20002
            if (this instanceof OpiDeTerminalDiscoveryService && port == getPort()) {
                // The retry only happens when the primary port failed.
                return terminalReachable(ipAddress, 20002);
            }
            return false;
        }
    }
}
