/*
 * Immutable administration input built with SuperBuilder. It holds a terminal id, a display
 * orientation and local network settings, and any part left unset is null.
 */
package eu.elnerex.mapi.core.api.request;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * Configuration sent to the terminal (OPI-NL): its id, display orientation and local network
 * settings, each optional.
 */
@Getter
@SuperBuilder
@Accessors(fluent = true)
public class TerminalAdministrationRequest {
    private final String terminalID;
    private final DisplayOrientation displayOrientation;
    private final TerminalLocalNetworkSettings terminalLocalNetworkSettings;

    /**
     * Each orientation carries the text sent for it, for example PORTRAIT gives "Portrait".
     */
    public enum DisplayOrientation {
        PORTRAIT("Portrait"), LANDSCAPE("Landscape");

        private final String value;

        DisplayOrientation(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    /**
     * The all-args constructor takes the values in field order: dhcp, ipAddress, subnetMask,
     * gateway, dns1, dns2. A mix-up among the five strings does not fail at compile time.
     */
    @Getter
    @AllArgsConstructor
    @Accessors(fluent = true)
    public static class TerminalLocalNetworkSettings {
        private final boolean dhcp;
        /**
         * The addresses are plain strings, so nothing here parses or checks their format.
         */
        private final String ipAddress;
        private final String subnetMask;
        private final String gateway;
        private final String dns1;
        private final String dns2;
    }
}
