/*
 * Holds one XML element read by the Simple framework: two optional attributes and an optional
 * nested Param child, each exposed through a plain getter.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;

public class Flexo {
    /**
     * If the XML has no Param child, this field stays null.
     */
    @Element(name = "Param", required = false)
    private Param param;

    @Attribute(name = "ScriptName", required = false)
    private String scriptName;

    @Attribute(name = "ServiceName", required = false)
    private String serviceName;

    public Param param() {
        return this.param;
    }

    public String scriptName() {
        return this.scriptName;
    }

    public String serviceName() {
        return this.serviceName;
    }
}
