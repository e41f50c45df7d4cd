/*
 * Administration operations, each with the text that names it in the private data.
 */
package eu.elnerex.mapi.core.api.request;

/**
 * Administration operations; description() is the type text sent in the private data.
 */
public enum TerminalAdministrationOperationType {
    CONFIG_DATA("ConfigData");

    private final String description;

    TerminalAdministrationOperationType(String description) {
        this.description = description;
    }

    /**
     * The text differs from the constant name: CONFIG_DATA gives "ConfigData".
     */
    public String description() {
        return description;
    }
}
