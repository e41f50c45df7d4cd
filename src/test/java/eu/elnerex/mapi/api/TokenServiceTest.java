package eu.elnerex.mapi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import eu.elnerex.mapi.core.api.request.TokenPurpose;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.delegate.TokenDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.api.response.result.TokenResult;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.nl.OpiNlTerminalServer;

/** A tracking token, a card validation and the NL start menu against the OPI-NL stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenServiceTest {

    /**
     * Shared by all delegates and synchronized, since callbacks may run off the test thread while
     * the test polls it.
     */
    private final List<Object> heard = Collections.synchronizedList(new ArrayList<>());

    @After
    public void stopStandIn() {
        OpiNlTerminalServer.stop();
    }

    @Test
    public void trackingTokenAndStartMenu() throws Exception {
        OpiNlChPaymentTest.ports();
        OpiNlTerminalServer.start();
        ExternalTerminal terminal = OpiNlChPaymentTest.terminal(ExternalTerminal.TerminalType.OPI_NL, OpiNlTerminalServer.port());
        new TokenService().token(terminal, TokenPurpose.TRACKING, new TokenDelegate() {
            public void onTokenSuccess(TokenResult result) { heard.add(result); }
            public void onError(Error error) { heard.add(error); }
        });
        OpiNlChPaymentTest.await(() -> !heard.isEmpty());
        // If the delegate reported an Error instead, this cast throws ClassCastException, and the
        // test fails here.
        TokenResult token = (TokenResult) heard.get(0);
        assertEquals(TokenPurpose.TRACKING, token.trackingToken().tokenPurpose());
        assertEquals(16, token.trackingToken().token().length());

        // Cleared so the next wait sees only the callback of the new call, not the previous
        // result.
        heard.clear();
        new TokenService().validateCard(terminal, new TokenDelegate() {
            public void onTokenSuccess(TokenResult result) { heard.add(result); }
            public void onError(Error error) { heard.add(error); }
        });
        OpiNlChPaymentTest.await(() -> !heard.isEmpty());
        TokenResult validated = (TokenResult) heard.get(0);
        // Card validation also yields a token with the tracking purpose, 16 characters long like
        // the one above.
        assertEquals(TokenPurpose.TRACKING, validated.trackingToken().tokenPurpose());
        assertEquals(16, validated.trackingToken().token().length());

        heard.clear();
        // Same terminal, but a different service whose delegate reports a payment-administration
        // result.
        new OpiNLService().displayStartMenu(terminal, new TerminalDelegate() {
            public void onPaymentAdministrationSuccess(PaymentAdministrationResult result) { heard.add(result); }
            public void onError(Error error) { heard.add(error); }
        });
        OpiNlChPaymentTest.await(() -> !heard.isEmpty());
        // The list's text is the failure message, so an Error delivered instead shows up in the
        // report.
        assertTrue(heard.toString(), heard.get(0) instanceof PaymentAdministrationResult);
    }
}
