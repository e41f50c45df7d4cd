/*
 * Builds the terminal's ServiceRequest messages, which Simple XML serializes under the root
 * element ServiceRequest, through static factory methods, one per operation. Most factories are
 * synchronized and share two static fields. Each of them first calls initialiseRequestObjects to
 * replace the request and the private data builder, then fills the request, may layer terminal
 * data into the builder through the add helpers, and returns the request. getStatus and showSales
 * instead build a local instance from terminal data through initCardServiceRequestWIthTerminalInfo
 * and touch no shared state. Every factory gives the request a fresh requestId from Id.generate.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.api.request.TerminalAdministrationOperationType;
import eu.elnerex.mapi.core.api.request.TerminalCommandRequest;
import eu.elnerex.mapi.core.api.response.result.privateData.DefaultPrivateData;
import eu.elnerex.mapi.core.payment.Agent;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.terminal.SalesType;
import eu.elnerex.mapi.core.util.Id;

import hidden.org.apache.commons.lang3.ObjectUtils;
import hidden.org.apache.commons.lang3.StringUtils;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Root;

import lombok.Getter;

import static eu.elnerex.mapi.core.RequestType.ADMINISTRATION;
import static eu.elnerex.mapi.core.RequestType.CHECK_PASSWORD;
import static eu.elnerex.mapi.core.RequestType.ELME_VERSION_INFO;
import static eu.elnerex.mapi.core.RequestType.GET_STATUS;
import static eu.elnerex.mapi.core.RequestType.INITIALISATION;
import static eu.elnerex.mapi.core.RequestType.LOGIN;
import static eu.elnerex.mapi.core.RequestType.MENU;
import static eu.elnerex.mapi.core.RequestType.ONLINE_AGENT;
import static eu.elnerex.mapi.core.RequestType.RECONCILIATION;
import static eu.elnerex.mapi.core.RequestType.RECONCILIATION_WITH_CLOSURE;
import static eu.elnerex.mapi.core.RequestType.REPEAT_LAST_MESSAGE;
import static eu.elnerex.mapi.core.RequestType.SERVICE_MENU;
import static eu.elnerex.mapi.core.RequestType.SHOW_SALES;
import static eu.elnerex.mapi.core.RequestType.STATUS_QUERY;
import static eu.elnerex.mapi.core.payment.SocketMode.SINGLE;
import static java.lang.Boolean.FALSE;

/**
 * SalesType is the only serialized member declared here; the other fields the factories set, such
 * as requestId, workstationId, posData and privateData, are inherited.
 */
@Root(name = "ServiceRequest")
public class ServiceRequest extends Request {

    /**
     * Builder whose fields pile up across the add helpers during one factory call; it is only
     * meaningful between initialiseRequestObjects and that factory's return, so it is read and
     * written only inside the synchronized factories.
     */
    private static DefaultPrivateData.DefaultPrivateDataBuilder privateDataBuilder;
    /**
     * Request under construction by the synchronized factories; every such call first swaps in a
     * new instance, so an instance already returned to a caller is not changed by a later factory
     * call.
     */
    private static ServiceRequest request;

    /**
     * Optional XML attribute that only showSales sets; every other factory leaves it null.
     */
    @Getter
    @Attribute(name = "SalesType", required = false)
    protected SalesType salesType;

    /**
     * Copies the merchant email into the shared builder only when it is neither null nor empty,
     * then rebuilds privateData from everything the builder holds so far, so fields added by
     * earlier helpers are kept.
     */
    private static void addMerchantEmailAddress(ServiceRequest request, final ExternalTerminal terminal) {
        if (StringUtils.isNotEmpty(terminal.merchantEmailAddress())) {
            privateDataBuilder.merchantEmailAddress(terminal.merchantEmailAddress());
        }
        request.privateData = privateDataBuilder.build();
    }

    /**
     * Adds the password level's value when the terminal has one; even when the level is null,
     * privateData is still rebuilt and holds any fields added before.
     */
    private static void addPasswordLevelToRequest(final ServiceRequest request, final ExternalTerminal terminal) {
        if (terminal.passwordLevel() != null) {
            privateDataBuilder.passwordLevel(terminal.passwordLevel().value());
        }
        request.privateData = privateDataBuilder.build();
    }

    /**
     * Uses name(), so the text sent is the enum constant's declared name rather than any toString
     * override.
     */
    private static void addReceiptMode(ServiceRequest request, final ExternalTerminal terminal) {
        if (terminal.receiptMode() != null) {
            privateDataBuilder.receiptMode(terminal.receiptMode().name());
        }
        request.privateData = privateDataBuilder.build();
    }

    /**
     * ADMINISTRATION request whose private data holds only the TMS call, built from a separate
     * builder rather than the shared one.
     */
    public static synchronized ServiceRequest callTMS(final String workstationId, final SocketMode mode, final ExternalTerminal terminal,
            final String tmsCall) {
        initialiseRequestObjects();

        request.requestId = Id.generate();
        request.workstationId = workstationId;
        request.requestType = ADMINISTRATION;
        // The flag is the text true only when mode is SINGLE; any other mode, including null
        // (SINGLE.equals(null) is false), gives false. Every synchronized factory sets it the same
        // way.
        request.elmeTunnelCallback = Boolean.toString(SINGLE.equals(mode));
        request.posData = new POSData();
        request.privateData = DefaultPrivateData.builder().callTMS(tmsCall).build();
        return request;
    }

    /**
     * STATUS_QUERY request with empty POS data; the password level is the only private data it can
     * carry.
     */
    public static synchronized ServiceRequest cardReaderStatus(final String workstationId, final SocketMode mode, final ExternalTerminal terminal) {
        initialiseRequestObjects();

        request.requestType = STATUS_QUERY;
        request.elmeTunnelCallback = Boolean.toString(SINGLE.equals(mode));
        request.posData = new POSData();
        request.workstationId = workstationId;
        request.requestId = Id.generate();
        addPasswordLevelToRequest(request, terminal);
        return request;
    }

    /**
     * Same shape as cardReaderStatus, but with the CHECK_PASSWORD type.
     */
    public static synchronized ServiceRequest checkPassword(final String workstationId, final SocketMode mode, final ExternalTerminal terminal) {
        initialiseRequestObjects();

        request.requestType = CHECK_PASSWORD;
        request.elmeTunnelCallback = Boolean.toString(SINGLE.equals(mode));
        request.posData = new POSData();
        request.workstationId = workstationId;
        request.requestId = Id.generate();
        addPasswordLevelToRequest(request, terminal);
        return request;
    }

    public static synchronized ServiceRequest elmeVersionInfo(final String workstationId, final SocketMode mode, final ExternalTerminal terminal) {
        initialiseRequestObjects();

        request.requestId = Id.generate();
        request.workstationId = workstationId;
        request.requestType = ELME_VERSION_INFO;
        request.elmeTunnelCallback = Boolean.toString(SINGLE.equals(mode));
        request.posData = new POSData();
        addPasswordLevelToRequest(request, terminal);

        return request;
    }

    /**
     * ADMINISTRATION request whose private data holds only a factory settings entry; unlike most
     * factories it does not assign posData.
     */
    public static synchronized ServiceRequest factoryReset(final String workstationId, final SocketMode mode, final ExternalTerminal terminal) {
        initialiseRequestObjects();

        request.requestId = Id.generate();
        request.workstationId = workstationId;
        request.requestType = ADMINISTRATION;
        request.elmeTunnelCallback = Boolean.toString(SINGLE.equals(mode));
        request.privateData = DefaultPrivateData.builder().factorySettings("").build();
        return request;
    }

    /**
     * Not synchronized, since it works on its own instance. The POS data carries the terminal's
     * language code, and full reporting is switched off by setting fullReport to FALSE on it.
     */
    public static ServiceRequest getStatus(final ExternalTerminal terminal) {
        final ServiceRequest request = initCardServiceRequestWIthTerminalInfo(terminal);
        request.requestType = GET_STATUS;
        request.requestId = Id.generate();
        request.getPosData().setFullReport(FALSE);
        return request;
    }

    /**
     * Creates an unshared instance. Its POS data carries the language code's value when one is
     * set. workstationId is taken from the terminal only when it is neither null nor empty;
     * otherwise it stays unset.
     */
    private static ServiceRequest initCardServiceRequestWIthTerminalInfo(final ExternalTerminal terminal) {
        final ServiceRequest request = new ServiceRequest();
        final POSData.POSDataBuilder builder = POSData.builder();
        if (terminal.languageCode() != null) {
            builder.languageCode(terminal.languageCode().value());
        }
        if (ObjectUtils.isNotEmpty(terminal.workstationId())) {
            request.workstationId = terminal.workstationId();
        }
        request.posData = builder.build();
        request.requestId = Id.generate();
        return request;
    }

    /**
     * The password level is added before the merchant email; because each helper rebuilds from the
     * cumulative builder, the final privateData holds both when both are present.
     */
    public static synchronized ServiceRequest initialisation(final String workstationId, final SocketMode mode, final ExternalTerminal terminal) {

        initialiseRequestObjects();

        request.requestType = INITIALISATION;
        request.elmeTunnelCallback = Boolean.toString(SINGLE.equals(mode));
        request.posData = new POSData();
        request.workstationId = workstationId;
        request.requestId = Id.generate();
        addPasswordLevelToRequest(request, terminal);
        addMerchantEmailAddress(request, terminal);
        return request;
    }

    /**
     * Resets both shared fields. Every synchronized factory calls this first, so no builder fields
     * or request values from the previous call carry over into the new request.
     */
    private static void initialiseRequestObjects() {
        request = new ServiceRequest();
        privateDataBuilder = DefaultPrivateData.builder();
    }

    /**
     * Creates a login request
     *
     * @param workstationId
     * @return ServiceRequest
     */
    public static synchronized ServiceRequest login(final String workstationId, final SocketMode mode, final ExternalTerminal terminal) {
        initialiseRequestObjects();
        request.requestType = LOGIN;
        request.posData = new POSData();
        request.elmeTunnelCallback = Boolean.toString(SINGLE.equals(mode));
        request.workstationId = workstationId;
        request.requestId = Id.generate();
        addPasswordLevelToRequest(request, terminal);
        return request;
    }

    /**
     * Builds an administration request for the list of
     * OAM server applications on the terminal
     *
     * @param workstationId
     * @param mode
     * @return ServiceRequest
     */
    public static synchronized ServiceRequest oamServerApplications(final String workstationId, final SocketMode mode,
            final ExternalTerminal terminal) {
        initialiseRequestObjects();
        request.requestId = Id.generate();
        request.workstationId = workstationId;
        request.requestType = ADMINISTRATION;
        request.elmeTunnelCallback = Boolean.toString(SINGLE.equals(mode));
        request.posData = new POSData();
        // Sends the fixed text ListOfOAMServerApps as the private data's inner content instead of
        // the shared builder's fields.
        request.privateData = PrivateDataInnerString.builder().innerContent("ListOfOAMServerApps").build();
        return request;
    }

    /**
     * Creates an online agent request, taking the amounts, prepaid card
     * and serial number from the given command request when present.
     *
     * @param workstationId
     * @param mode
     * @param terminal
     * @return ServiceRequest
     */
    public static synchronized ServiceRequest onlineAgent(final String workstationId, final SocketMode mode, final ExternalTerminal terminal,
            final TerminalCommandRequest request, final Agent agent) {
        initialiseRequestObjects();
        // The parameter named request hides the static field, so the request under construction is
        // reached as ServiceRequest.request throughout.
        ServiceRequest.request.requestId = Id.generate();
        ServiceRequest.request.workstationId = workstationId;
        ServiceRequest.request.requestType = ONLINE_AGENT;
        ServiceRequest.request.elmeTunnelCallback = Boolean.toString(SINGLE.equals(mode));
        // agent must be non-null, because its description is read unconditionally. The command
        // request may be null, in which case privateData is built with no fields taken from it.
        ServiceRequest.request.agent = agent.description();
        if (request != null) {
            if (request.totalAmount() != null) {
                // The amount's value and its currency's code form the total amount; it is set only
                // when the command request has a total amount.
                ServiceRequest.request.totalAmount = TotalAmount.builder().amount(request.totalAmount().value())
                        .currency(request.totalAmount().getCurrency().getCurrencyCode()).build();
            }
            if (request.reducedTaxAmount() != null) {
                privateDataBuilder.reducedTaxAmount(request.reducedTaxAmount().value());
            }
            // Prepaid card and serial number are copied only when neither null nor empty.
            if (StringUtils.isNotEmpty(request.prepaidCard())) {
                privateDataBuilder.prepaidCard(request.prepaidCard());
            }
            if (StringUtils.isNotEmpty(request.serialNumber())) {
                privateDataBuilder.serialNumber(request.serialNumber());
            }
        }
        // Built once after all the optional fields, so privateData exists even when nothing was
        // added.
        ServiceRequest.request.privateData = privateDataBuilder.build();
        return ServiceRequest.request;
    }

    public static synchronized ServiceRequest reconciliation(final String workstationId, final SocketMode mode, final ExternalTerminal terminal,
            final boolean withClosure) {
        initialiseRequestObjects();

        // withClosure picks the type: true gives RECONCILIATION_WITH_CLOSURE, false gives
        // RECONCILIATION.
        request.requestType = withClosure ? RECONCILIATION_WITH_CLOSURE : RECONCILIATION;
        request.elmeTunnelCallback = Boolean.toString(SINGLE.equals(mode));
        request.posData = new POSData();
        request.workstationId = workstationId;
        request.requestId = Id.generate();
        // Each of the three helpers rebuilds privateData from the cumulative builder, so the last
        // call's result carries whichever of email, password level and receipt mode are present.
        addMerchantEmailAddress(request, terminal);
        addPasswordLevelToRequest(request, terminal);
        addReceiptMode(request, terminal);
        return request;
    }

    public static synchronized ServiceRequest repeatLastMessage(final String workstationId, final SocketMode mode, final ExternalTerminal terminal) {
        initialiseRequestObjects();

        request.requestType = REPEAT_LAST_MESSAGE;
        request.posData = new POSData();
        request.elmeTunnelCallback = Boolean.toString(SINGLE.equals(mode));
        request.workstationId = workstationId;
        request.requestId = Id.generate();
        addPasswordLevelToRequest(request, terminal);
        return request;
    }

    /**
     * Uses the FACTORY_RESET request type with no private data, unlike factoryReset, which sends
     * an ADMINISTRATION request with a factory settings entry.
     */
    public static synchronized ServiceRequest resetToFactorySettings(final String workstationId, final SocketMode mode) {
        initialiseRequestObjects();

        request.requestId = Id.generate();
        request.workstationId = workstationId;
        request.requestType = RequestType.FACTORY_RESET;
        request.elmeTunnelCallback = Boolean.toString(SINGLE.equals(mode));
        request.posData = new POSData();
        return request;
    }

    public static synchronized ServiceRequest retrieveTerminalMenuItem(final String workstationId, final SocketMode mode,
            final ExternalTerminal terminal, final String elmePath) {
        initialiseRequestObjects();

        request.requestId = Id.generate();
        request.workstationId = workstationId;
        request.requestType = MENU;
        request.elmeTunnelCallback = Boolean.toString(SINGLE.equals(mode));
        // The caller's elmePath is passed through unchanged; this request type gets no POS data.
        request.elmePath = elmePath;
        addPasswordLevelToRequest(request, terminal);
        return request;
    }

    public static synchronized ServiceRequest serviceMenu(final String workstationId, final SocketMode mode, final ExternalTerminal terminal) {
        initialiseRequestObjects();

        request.requestId = Id.generate();
        request.workstationId = workstationId;
        request.requestType = SERVICE_MENU;
        request.elmeTunnelCallback = Boolean.toString(SINGLE.equals(mode));
        // Only the password level can fill private data here, and no POS data is assigned.
        addPasswordLevelToRequest(request, terminal);
        return request;
    }

    /**
     * Like getStatus, builds an unshared instance and needs no synchronization; salesType fills
     * the optional SalesType attribute.
     */
    public static ServiceRequest showSales(final ExternalTerminal terminal, final SalesType salesType) {
        final ServiceRequest request = initCardServiceRequestWIthTerminalInfo(terminal);
        request.requestType = SHOW_SALES;
        request.requestId = Id.generate();
        request.salesType = salesType;
        return request;
    }

    public static synchronized ServiceRequest startup(final String workstationId, final SocketMode mode, final ExternalTerminal terminal) {
        initialiseRequestObjects();

        request.requestId = Id.generate();
        request.workstationId = workstationId;
        request.requestType = ADMINISTRATION;
        request.elmeTunnelCallback = Boolean.toString(SINGLE.equals(mode));
        request.posData = new POSData();
        // Fixed inner content type=Startup in place of builder fields.
        request.privateData = PrivateDataInnerString.builder().innerContent("type=Startup").build();
        return request;
    }

    public static synchronized ServiceRequest terminalAdministrationOperation(final String workstationId, final SocketMode mode,
            final ExternalTerminal terminal, final TerminalAdministrationOperationType type) {
        initialiseRequestObjects();

        request.requestId = Id.generate();
        request.workstationId = workstationId;
        request.requestType = ADMINISTRATION;
        request.elmeTunnelCallback = Boolean.toString(SINGLE.equals(mode));
        request.posData = new POSData();
        // type must be non-null, since its description is read; that description becomes the
        // private data type.
        request.privateData = DefaultPrivateData.builder().type(type.description()).build();
        return request;
    }

    public static synchronized ServiceRequest terminalOperation(final String workstationId, final SocketMode mode, final ExternalTerminal terminal,
            final RequestType requestType) {
        initialiseRequestObjects();

        request.requestId = Id.generate();
        request.workstationId = workstationId;
        // The caller supplies the request type, so this one factory covers any operation whose
        // only private data is the password level.
        request.requestType = requestType;
        request.elmeTunnelCallback = Boolean.toString(SINGLE.equals(mode));
        addPasswordLevelToRequest(request, terminal);
        return request;
    }
}
