/*
 * value() gives the string written as the PrivateData type attribute; the constant name is not
 * sent.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

/**
 * The type attribute of a request's PrivateData.
 */
public enum PrivateDataType {
    SET_CONFIG_DATA("SetConfigData");

    private final String value;

    PrivateDataType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
