package eu.elnerex.mapi.api;

import android.app.Application;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.*;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import java.util.*;
import standin.nl.OpiNlTerminalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbgNlTest {
    @Test
    public void sale() throws Exception {
        OpiNlChPaymentTest.ports();
        MPALogging.addLogger(m -> System.out.println("LOG " + m));
        OpiNlTerminalServer.start();
        List<Object> heard = Collections.synchronizedList(new ArrayList<>());
        new PaymentService().payment(OpiNlChPaymentTest.terminal(ExternalTerminal.TerminalType.OPI_NL, OpiNlTerminalServer.port()),
            Payment.builder().type(Payment.Type.SALE).amount(Money.EUR(12.5)).build(), new PaymentDelegate() {
            public void onPaymentSuccess(PaymentResult result) { System.out.println("OK " + result); heard.add(result); }
            public void printCustomerReceiptAndSignature(PaymentReceipt receipt) { System.out.println("RCPT " + receipt); }
            public void onError(Error error) { System.out.println("ERR " + error); heard.add(error);}
        });
        OpiNlChPaymentTest.await(() -> !heard.isEmpty());
        System.out.println("HEARD " + heard);
        heard.clear();
        new TerminalService().status(OpiNlChPaymentTest.terminal(ExternalTerminal.TerminalType.OPI_NL, OpiNlTerminalServer.port()), new TerminalDelegate() {
            public void onPaymentAdministrationSuccess(PaymentAdministrationResult result) { System.out.println("OK " + result); heard.add(result); }
            public void onError(Error error) { System.out.println("ERR " + error); heard.add(error);}
        });
        OpiNlChPaymentTest.await(() -> !heard.isEmpty());
        System.out.println("HEARD " + heard);
        OpiNlTerminalServer.stop();
    }

    @Test
    public void token() throws Exception {
        OpiNlChPaymentTest.ports();
        MPALogging.addLogger(m -> System.out.println("LOG " + m));
        OpiNlTerminalServer.start();
        List<Object> heard = Collections.synchronizedList(new ArrayList<>());
        new TokenService().token(OpiNlChPaymentTest.terminal(ExternalTerminal.TerminalType.OPI_NL, OpiNlTerminalServer.port()),
            eu.elnerex.mapi.core.api.request.TokenPurpose.TRACKING, new eu.elnerex.mapi.core.api.response.delegate.TokenDelegate() {
            public void onTokenSuccess(eu.elnerex.mapi.core.api.response.result.TokenResult result) { System.out.println("OK " + result); heard.add(result); }
            public void onError(Error error) { System.out.println("ERR " + error); heard.add(error);}
        });
        OpiNlChPaymentTest.await(() -> !heard.isEmpty());
        System.out.println("HEARD " + heard);
        OpiNlTerminalServer.stop();
    }
}
