/*
 * Picks the OpiConnectionManager implementation for one flow from its dialect and a channel
 * selector. The four-argument overload always passes ALL_CHANNELS, so for those callers only the
 * dialect decides.
 */
package eu.elnerex.mapi.opi.nl.payment;

import eu.elnerex.mapi.core.payment.ErrorDelegate;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.opi.core.OpiDialect;
import eu.elnerex.mapi.opi.nl.util.OpiLengthCoder;
import eu.elnerex.mapi.opi.nl.util.OpiNlCoder;

import java.util.concurrent.ExecutorService;

/**
 * Creates the connection for a flow: OPI-NL talks over two sockets (out to the terminal and a
 * server socket on the compatibility port), OPI-CH over one socket carrying both channels.
 */
public class ConnectionManager {

    public enum ChannelSelector {
        ALL_CHANNELS,
        CHANNEL_0_ONLY
    }

    public OpiConnectionManager getConnectionManager(ErrorDelegate errorDelegate, ExternalTerminal terminal, ExecutorService executorService, OpiDialect dialect) {
        return getConnectionManager(errorDelegate, terminal, executorService, dialect, ChannelSelector.ALL_CHANNELS);
    }

    /**
     * CHANNEL_0_ONLY is checked before the dialect, so it always yields a SingleSocketTerminal
     * with OpiLengthCoder, even for OPI_NL. Otherwise OPI_CH gets a SingleSocketTerminal with
     * OpiNlCoder, and every other dialect gets a DualSocketTerminal.
     */
    public OpiConnectionManager getConnectionManager(ErrorDelegate errorDelegate, ExternalTerminal terminal, ExecutorService executorService, OpiDialect dialect, ChannelSelector channelSelector) {
        if (channelSelector == ChannelSelector.CHANNEL_0_ONLY) {
            return new SingleSocketTerminal(errorDelegate, terminal, executorService, new OpiLengthCoder());
        }
        if (dialect == OpiDialect.OPI_CH) {
            return new SingleSocketTerminal(errorDelegate, terminal, executorService, new OpiNlCoder());
        }
        return new DualSocketTerminal(errorDelegate, terminal, executorService);
    }
}
