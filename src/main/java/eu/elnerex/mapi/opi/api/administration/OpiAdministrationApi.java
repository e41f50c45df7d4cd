package eu.elnerex.mapi.opi.api.administration;

import eu.elnerex.mapi.core.api.TerminalApi;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.opi.PaymentAdministrationDelegate;
import eu.elnerex.mapi.opi.core.token.TokenServiceDelegate;
import eu.elnerex.mapi.opi.de.payment.CardReaderStatusDelegate;
import eu.elnerex.mapi.opi.nl.payment.administration.OpiNlPaymentAdministrationDelegate;

/**
 * Only status, repeatLastMessage and reprintLastTicket with the response delegate are abstract.
 * Every other operation defaults to TerminalApi.unsupported(), so an implementation overrides just
 * the operations its terminal handles.
 */
@Deprecated
public interface OpiAdministrationApi extends TerminalApi {

    /**
     * Overloads of one name differ only by delegate type, so a call passing a bare null delegate
     * is ambiguous and does not compile.
     */
    @Deprecated
    void status(ExternalTerminal terminal, eu.elnerex.mapi.opi.api.administration.response.PaymentAdministrationDelegate delegate);

    @Deprecated
    void repeatLastMessage(ExternalTerminal terminal, eu.elnerex.mapi.opi.api.administration.response.PaymentAdministrationDelegate delegate);

    @Deprecated
    void reprintLastTicket(ExternalTerminal terminal, eu.elnerex.mapi.opi.api.administration.response.PaymentAdministrationDelegate delegate);

    @Deprecated
    default void cardReaderStatus(ExternalTerminal terminal, CardReaderStatusDelegate delegate) {
        // can be optionally implemented
        TerminalApi.unsupported();
    }

    @Deprecated
    default void displayStartMenu(ExternalTerminal terminal, eu.elnerex.mapi.opi.api.administration.response.PaymentAdministrationDelegate delegate) {
        // can be optionally implemented
        TerminalApi.unsupported();
    }

    @Deprecated
    default void initialisation(ExternalTerminal terminal, eu.elnerex.mapi.opi.api.administration.response.PaymentAdministrationDelegate delegate) {
        // can be optionally implemented
        TerminalApi.unsupported();
    }

    @Deprecated
    default void readMifareUID(ExternalTerminal terminal, TokenServiceDelegate delegate) {
        // can be optionally implemented
        TerminalApi.unsupported();
    }

    @Deprecated
    default void reconciliationWithClosure(ExternalTerminal terminal, eu.elnerex.mapi.opi.api.administration.response.PaymentAdministrationDelegate delegate) {
        // can be optionally implemented
        TerminalApi.unsupported();
    }

    /**
     * Here the unqualified PaymentAdministrationDelegate is the imported eu.elnerex.mapi.opi type,
     * not the response type written out in full on the other methods.
     */
    @Deprecated
    default void repeatLastPaymentResult(ExternalTerminal terminal, PaymentAdministrationDelegate delegate) {
        // can be optionally implemented
        TerminalApi.unsupported();
    }

    @Deprecated
    default void reprintTicket(ExternalTerminal terminal, OpiNlPaymentAdministrationDelegate delegate) {
        // can be optionally implemented
        TerminalApi.unsupported();
    }

    @Deprecated
    default void startup(ExternalTerminal terminal, PaymentAdministrationDelegate delegate) {
        // can be optionally implemented
        TerminalApi.unsupported();
    }


    // DEPRECATED METHODS


    @Deprecated
    default void status(ExternalTerminal terminal, OpiNlPaymentAdministrationDelegate delegate) {
        // can be optionally implemented
        TerminalApi.unsupported();
    }
    /**
     * This fully qualified delegate is the same type as the imported one taken by startup and
     * repeatLastPaymentResult.
     */
    @Deprecated
    default void status(ExternalTerminal terminal, eu.elnerex.mapi.opi.PaymentAdministrationDelegate delegate) {
        // can be optionally implemented
        TerminalApi.unsupported();
    }

    @Deprecated
    default void repeatLastMessage(ExternalTerminal terminal, OpiNlPaymentAdministrationDelegate delegate) {
        // can be optionally implemented
        TerminalApi.unsupported();
    }

    @Deprecated
    default void reprintLastTicket(ExternalTerminal terminal, eu.elnerex.mapi.opi.PaymentAdministrationDelegate delegate) {
        // can be optionally implemented
        TerminalApi.unsupported();
    }
}
