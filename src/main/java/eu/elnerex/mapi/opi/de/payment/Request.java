/*
 * Base XML request in a single namespace: identifying values are attributes, payload parts are
 * child elements, and only RequestType is required. The nested Builder writes straight into a
 * given instance and returns itself as B, so a subclass builder can chain its own setters with
 * these.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.api.response.result.privateData.DefaultPrivateData;
import eu.elnerex.mapi.core.api.response.result.privateData.PrivateData;
import eu.elnerex.mapi.core.payment.Money;

import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.Namespace;
import hidden.org.simpleframework.xml.NamespaceList;
import hidden.org.simpleframework.xml.Root;

import lombok.Getter;

@NamespaceList({
        @Namespace(reference = "http://www.nrf-arts.org/IXRetail/namespace")
})
@Root
public class Request {

    @Getter
    @Element(name = "Agent", required = false)
    protected String agent;

    @Getter
    @Attribute(name = "ElmePath", required = false)
    protected String elmePath;

    @Getter
    @Attribute(name = "ElmeTunnelCallback", required = false)
    protected String elmeTunnelCallback;

    @Getter
    @Element(name = "POSdata", required = false)
    protected POSData posData;

    @Getter
    @Element(name = "PrivateData", required = false)
    protected PrivateData privateData;

    // No builder method sets requestId, elmePath or requestType; subclasses assign these protected
    // fields themselves.
    @Getter
    @Attribute(name = "RequestID", required = false)
    protected String requestId;

    // The only attribute without required = false, so Simple XML expects it present.
    @Getter
    @Attribute(name = "RequestType")
    protected RequestType requestType;

    @Getter
    @Element(name = "TotalAmount", required = false)
    protected TotalAmount totalAmount;

    @Getter
    @Attribute(name = "WorkstationID", required = false)
    protected String workstationId;

    // B is the builder type returned for chaining and C the request being filled; the cast to B is
    // unchecked, so a wrong B fails only where the result is used.
    public static class Builder<B, C extends Request> {
        protected C instance;

        public Builder(C instance) {
            this.instance = instance;
        }

        public B workstationId(String workstationId) {
            instance.workstationId = workstationId;
            // noinspection unchecked
            return (B) this;
        }

        public B agent(String agent) {
            instance.agent = agent;
            // noinspection unchecked
            return (B) this;
        }

        public B elmeTunnelCallback(String elmeTunnelCallback) {
            instance.elmeTunnelCallback = elmeTunnelCallback;
            // noinspection unchecked
            return (B) this;
        }

        /**
         * Accepts only DefaultPrivateData, although the field holds any PrivateData.
         */
        public B privateData(DefaultPrivateData privateData) {
            instance.privateData = privateData;
            // noinspection unchecked
            return (B) this;
        }

        public B posData(POSData posData) {
            instance.posData = posData;
            // noinspection unchecked
            return (B) this;
        }

        /**
         * A null money leaves totalAmount as it was; otherwise a new TotalAmount replaces it, e.g.
         * 12.50 in euros gives amount 12.50 and currency EUR.
         */
        public B amount(Money money) {
            if (money != null) {
                instance.totalAmount = new TotalAmount();
                instance.totalAmount.amount(money.value());
                instance.totalAmount.currency(money.currency().getCurrencyCode());
            }
            // noinspection unchecked
            return (B) this;
        }
    }
}
