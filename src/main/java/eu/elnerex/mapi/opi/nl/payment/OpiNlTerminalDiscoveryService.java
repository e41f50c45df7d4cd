/*
 * Discovers OPI_NL terminals by asking each one for its status through the payment administration
 * service on ports 4100 and 4102. A terminal that answers successfully gets the terminal id from
 * the result, is added to the base class's success list and reported via sendSuccess, and any
 * error is reported via sendError. No status request is sent once the base class has marked the
 * run aborted or errored.
 */
package eu.elnerex.mapi.opi.nl.payment;

import eu.elnerex.mapi.core.api.TerminalApi;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDiscoveryDelegate;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.opi.nl.payment.administration.PaymentAdministrationService;
import eu.elnerex.mapi.opi.terminalDiscovery.AbstractTerminalDiscoveryService;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class OpiNlTerminalDiscoveryService extends AbstractTerminalDiscoveryService {

    private static OpiNlTerminalDiscoveryService instance;
    TerminalApi paymentAdministrationService = new PaymentAdministrationService();


    /**
     * Created on the first call and the same object returned on every later call.
     */
    public static OpiNlTerminalDiscoveryService instance() {
        if (instance == null) {
            instance = new OpiNlTerminalDiscoveryService();
        }
        return instance;
    }


    /**
     * A fresh latch with one count per terminal replaces any earlier one before the base class
     * starts, so three terminals give a count of three and an empty list gives zero.
     */
    public void areTerminalsAvailable(List<ExternalTerminal> terminalList, TerminalDiscoveryDelegate terminalDiscoveryDelegate) {
        countDownLatch = new CountDownLatch(terminalList.size());
        super.areTerminalsAvailable(terminalList, terminalDiscoveryDelegate);
    }

    @Override
    public int getCompatibilityPort() {
        return 4102;
    }

    @Override
    public int getPort() {
        return 4100;
    }

    @Override
    public ExternalTerminal.TerminalType getTerminalType() {
        return ExternalTerminal.TerminalType.OPI_NL;
    }

    @Override
    public void terminalStatus(ExternalTerminal term) {
        if (!aborted && !errorOccurred) {
            // The terminal object itself is mutated here, so the id set on success is visible to
            // whoever holds that ExternalTerminal.
            paymentAdministrationService.getStatus(term, new TerminalDelegate() {
                @Override
                public void onError(eu.elnerex.mapi.core.api.response.result.Error err) {
                    sendError(term);
                }

                @Override
                public void onPaymentAdministrationSuccess(PaymentAdministrationResult result) {
                    term.terminalId(result.terminalId());
                    successTerminals.add(term);
                    sendSuccess(term);
                }
            });
        }
    }
}
