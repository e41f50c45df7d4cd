/*
 * Maps a Flexo XML element with the Simple XML framework. ScriptName and ServiceName are
 * attributes and each Param is a child element. Every part is optional, so anything absent in the
 * XML stays null after reading.
 */
package eu.elnerex.mapi.core.api.request;

import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.ElementList;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * Flexo data: a script the terminal runs, sent with a request or returned with a result, and its
 * parameters.
 */
@Getter
@NoArgsConstructor
@AllArgsConstructor
@Accessors(fluent = true)
public class Flexo {

    /**
     * Because inline is true, the Param elements sit directly inside the Flexo element with no
     * wrapper. If there are none, param is left null rather than an empty list.
     */
    @ElementList(entry = "Param", inline = true, required = false)
    private Params param;

    @Attribute(name = "ScriptName", required = false)
    private String scriptName;

    @Attribute(name = "ServiceName", required = false)
    private String serviceName;

    /**
     * The parameters in their order; a card read returns the card's UID as the first one.
     */
    public static class Params extends ArrayList<Param> {

        public String cardUID() {
            // An empty list gives null. Otherwise the result is the first parameter's value,
            // whatever its Name attribute says.
            return isEmpty() ? null : get(0).value();
        }
    }
}
