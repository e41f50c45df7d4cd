/*
 * Carries a terminal's overall status to and from XML: configuration name and version,
 * identification, printer and reader status, and terminal state and sub-status. Lombok generates
 * fluent getters for the plain fields. The state and sub-status are kept as strings and converted
 * to core enums when read. Instances are assembled by the nested Builder, which fills one empty
 * object through private static setters and hands it out from build().
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.core.api.response.result.TerminalAction;
import eu.elnerex.mapi.core.api.response.result.TerminalState;

import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.jakarta.xml.bind.annotation.XmlList;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.ElementList;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Getter
@NoArgsConstructor
@Accessors(fluent = true)
public class OverallStatus {
    @XmlElement(name = "ConfigurationName")
    @Element(name = "ConfigurationName", required = false)
    private String configurationName;
    @XmlElement(name = "ConfigurationVersion")
    @Element(name = "ConfigurationVersion", required = false)
    private String configurationVersion;
    @XmlElement(name = "Identification")
    @Element(name = "Identification", required = false)
    private Identification identification;
    @XmlElement(name = "LocalPrinterStatus")
    @Element(name = "LocalPrinterStatus", required = false)
    private String localPrinterStatus;
    /**
     * Simple XML reads every ReaderStatus child straight into this list, because inline = true
     * drops the wrapping element.
     */
    @XmlElement(name = "ReaderStatus")
    @XmlList
    @ElementList(name = "ReaderStatus", inline = true, required = false)
    private List<ReaderStatus> readerStatusList;
    /**
     * The XML element TerminalSubStatus is stored in terminalAction and TerminalStatus in
     * terminalState, so the field names differ from the element names.
     */
    @XmlElement(name = "TerminalSubStatus")
    @Element(name = "TerminalSubStatus", required = false)
    private String terminalAction;
    @XmlElement(name = "TerminalStatus")
    @Element(name = "TerminalStatus", required = false)
    private String terminalState;

    /**
     * Lombok generates no getter where a method of that name already exists, so this replaces the
     * plain String getter and converts through TerminalAction.findByValue on every call.
     */
    public TerminalAction terminalAction() {
        return TerminalAction.findByValue(terminalAction);
    }

    public TerminalState terminalState() {
        return TerminalState.findByValue(terminalState);
    }

    /**
     * The static setters take the target object explicitly, which is how the Builder writes fields
     * that otherwise have only getters.
     */
    private static void setConfigurationName(final OverallStatus underConstruction, final String configurationName) {
        underConstruction.configurationName = configurationName;
    }

    private static void setConfigurationVersion(final OverallStatus underConstruction, final String configurationVersion) {
        underConstruction.configurationVersion = configurationVersion;
    }

    private static void setIdentification(final OverallStatus underConstruction, final Identification identification) {
        underConstruction.identification = identification;
    }

    private static void setLocalPrinterStatus(final OverallStatus underConstruction, final String localPrinterStatus) {
        underConstruction.localPrinterStatus = localPrinterStatus;
    }

    private static void setReaderStatusList(final OverallStatus underConstruction, final List<ReaderStatus> readerStatusList) {
        underConstruction.readerStatusList = readerStatusList;
    }

    private static void setTerminalAction(final OverallStatus underConstruction, final String terminalAction) {
        underConstruction.terminalAction = terminalAction;
    }

    private static void setTerminalState(final OverallStatus underConstruction, final String terminalState) {
        underConstruction.terminalState = terminalState;
    }

    /**
     * Each Builder owns one instance from the moment it is constructed; every setter writes into
     * it directly and returns the builder for chaining.
     */
    public static class Builder {
        private OverallStatus underConstruction;

        public Builder() {
            underConstruction = new OverallStatus();
        }

        // Hands out the built instance once; the builder can't be used afterwards
        public OverallStatus build() {
            OverallStatus tmp = underConstruction;
            // Any setter called after this passes null to a static setter, which fails with
            // NullPointerException when it assigns the field.
            underConstruction = null;
            return tmp;
        }

        public Builder configurationName(final String configurationName) {
            setConfigurationName(underConstruction, configurationName);
            return this;
        }

        public Builder configurationVersion(final String configurationVersion) {
            setConfigurationVersion(underConstruction, configurationVersion);
            return this;
        }

        public Builder identification(final Identification identification) {
            setIdentification(underConstruction, identification);
            return this;
        }

        public Builder localPrinterStatus(final String localPrinterStatus) {
            setLocalPrinterStatus(underConstruction, localPrinterStatus);
            return this;
        }

        /**
         * Arrays.asList gives a fixed-size list backed by the argument array, so add or remove on
         * it throws UnsupportedOperationException; calling with no arguments stores an empty list.
         */
        public Builder readerStatusList(final ReaderStatus... readerStatusList) {
            setReaderStatusList(underConstruction, Arrays.asList(readerStatusList));
            return this;
        }

        public Builder terminalAction(final String terminalAction) {
            setTerminalAction(underConstruction, terminalAction);
            return this;
        }

        public Builder terminalState(final String terminalState) {
            setTerminalState(underConstruction, terminalState);
            return this;
        }

    }
}
