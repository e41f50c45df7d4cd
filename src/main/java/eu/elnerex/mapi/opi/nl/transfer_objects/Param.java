/*
 * Maps an XML element whose text body becomes cardUID and whose Name attribute becomes name;
 * either may be absent.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Text;

public class Param {
    @Text(required = false)
    private String cardUID;

    @Attribute(name = "Name", required = false)
    private String name;

    public String cardUID() {
        return this.cardUID;
    }

    public String name() {
        return this.name;
    }
}
