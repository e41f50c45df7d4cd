/*
 * Checks TerminalDiscoveryService with two loopback terminals: one on the port OpiNlTerminalServer
 * listens on, and one on a port nothing listens on. Callbacks arrive off the test thread, so heard
 * is a synchronized list, and the test polls with OpiNlChPaymentTest.await until the onComplete
 * list appears. Then a second round checks an attended terminal on the same port. The server is
 * stopped in finally, after try-with-resources has closed the service.
 */
package eu.elnerex.mapi.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import eu.elnerex.mapi.core.api.response.delegate.TerminalDiscoveryDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.nl.OpiNlTerminalServer;

/** Given loopback terminals, a listening OPI-NL stand-in is found, also as an attended terminal; a closed port is not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TerminalDiscoveryServiceTest {

    @Test
    public void findsListeningTerminalAndLeavesOutClosedPort() throws Exception {
        OpiNlChPaymentTest.ports();
        int closed;
        // Port 0 lets the system choose a free port; closing the socket right away leaves that
        // port with no listener.
        try (ServerSocket free = new ServerSocket(0)) {
            closed = free.getLocalPort();
        }
        OpiNlTerminalServer.start();
        ExternalTerminal listening = OpiNlChPaymentTest.terminal(ExternalTerminal.TerminalType.OPI_NL, OpiNlTerminalServer.port());
        List<Object> heard = Collections.synchronizedList(new ArrayList<>());
        TerminalDiscoveryDelegate delegate = new TerminalDiscoveryDelegate() {
            public void onComplete(List<ExternalTerminal> terminals) { heard.add(new ArrayList<>(terminals)); }
            public void onNextTerminal(ExternalTerminal terminal) { heard.add(terminal.terminalId()); }
            public void onError(Error error) { heard.add(error); }
        };
        try (TerminalDiscoveryService service = new TerminalDiscoveryService()) {
            service.areTerminalsAvailable(List.of(listening, OpiNlChPaymentTest.terminal(ExternalTerminal.TerminalType.OPI_NL, closed)), delegate);
            // onComplete is the only callback that adds a List, so its arrival marks the end of
            // the round.
            OpiNlChPaymentTest.await(() -> heard.stream().anyMatch(o -> o instanceof List));
            // A snapshot copy is compared. Only the listening terminal is announced by
            // onNextTerminal with id 52500001, and only it appears in the completed list.
            assertEquals(List.of("52500001", List.of(listening)), new ArrayList<>(heard));
            // Cleared so the attended round's callbacks are compared on their own.
            heard.clear();
            ExternalTerminal attended = OpiNlChPaymentTest.terminal(ExternalTerminal.TerminalType.ATTENDED_OPI_NL, OpiNlTerminalServer.port());
            service.areTerminalsAvailable(List.of(attended), delegate);
            OpiNlChPaymentTest.await(() -> heard.stream().anyMatch(o -> o instanceof List));
            assertEquals(List.of("52500001", List.of(attended)), heard);
        } finally {
            OpiNlTerminalServer.stop();
        }
    }
}
