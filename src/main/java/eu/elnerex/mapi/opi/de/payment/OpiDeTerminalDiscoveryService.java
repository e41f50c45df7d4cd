/*
 * Checks whether OPI_DE terminals answer a status request during discovery, reporting each one
 * through the inherited discovery machinery. areTerminalsAvailable gives the inherited
 * countDownLatch one count per terminal before handing over to the superclass. terminalStatus asks
 * the payment administration service for each terminal's status and reports the terminal through
 * sendSuccess or sendError.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.api.TerminalApi;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDiscoveryDelegate;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.opi.de.payment.administration.PaymentAdministrationService;
import eu.elnerex.mapi.opi.terminalDiscovery.AbstractTerminalDiscoveryService;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class OpiDeTerminalDiscoveryService extends AbstractTerminalDiscoveryService {

    /**
     * Created on the first call to instance() and returned on every later call.
     */
    private static OpiDeTerminalDiscoveryService instance;
    TerminalApi paymentAdministrationService = new PaymentAdministrationService();

    public static OpiDeTerminalDiscoveryService instance() {
        if (instance == null) {
            instance = new OpiDeTerminalDiscoveryService();
        }
        return instance;
    }

    @Override
    public void areTerminalsAvailable(List<ExternalTerminal> terminalsList, final TerminalDiscoveryDelegate originalDelegate) {
        // The latch is replaced before the superclass runs so that it starts with one count per
        // listed terminal; an empty list gives a latch that starts at zero.
        this.countDownLatch = new CountDownLatch(terminalsList.size());
        super.areTerminalsAvailable(terminalsList, originalDelegate);
    }

    @Override
    public int getCompatibilityPort() {
        return 30007;
    }

    @Override
    public int getPort() {
        return 30002;
    }

    @Override
    public ExternalTerminal.TerminalType getTerminalType() {
        return ExternalTerminal.TerminalType.OPI_DE;
    }

    @Override
    public void terminalStatus(final ExternalTerminal term) {
        // Once discovery is aborted or has failed, no status request is sent and this terminal
        // gets neither a success nor an error report.
        if (aborted || errorOccurred) {
            return;
        }

        paymentAdministrationService.status(term, new TerminalDelegate() {
            @Override
            public void onError(eu.elnerex.mapi.core.api.response.result.Error error) {
                sendError(term);
            }

            @Override
            public void onPaymentAdministrationSuccess(final PaymentAdministrationResult status) {

                // The terminal id reported in the status result is stored on the terminal before
                // it is recorded, so successTerminals hold the id the terminal itself returned.
                term.terminalId(status.terminalId());
                successTerminals.add(term);
                sendSuccess(term);

            }

        });
    }

}
