/*
 * Plain JUnit tests of the OPI-DE messages behind payments, run without Robolectric. Requests
 * built by CardServiceRequest are serialised with XmlSerializer.instance() and checked for
 * attributes and elements as substrings of the XML. Response XML is deserialised into
 * CardServiceResponse or ServiceResponse, and the tests check what PaymentResult and
 * terminalConfiguration derive from it.
 */
package eu.elnerex.mapi.opi.de.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import eu.elnerex.mapi.core.api.request.CardCircuitCollectionRequest;
import eu.elnerex.mapi.core.api.response.result.TerminalState;
import eu.elnerex.mapi.core.payment.CardCircuit;
import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.payment.PaymentResult;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.requests.ResultState;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.XmlSerializer;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;

/**
 * The OPI-DE messages the payment flow rests on: the request built from a payment and the result
 * mapped from the terminal's response.
 */
public class CardServiceMessageTest {

    @Test
    public void refundRequestCarriesTypeIdsAndAmount() {
        Payment payment = Payment.builder().type(Payment.Type.REFUND).requestId("r-42").amount(Money.EUR(7.25)).build();
        ExternalTerminal terminal = ExternalTerminal.builder().terminalType(ExternalTerminal.TerminalType.OPI_DE).build();

        // Each assertion below passes the XML as its message, so a failure prints the whole
        // request.
        String xml = XmlSerializer.instance().serialize(CardServiceRequest.refund(payment, "POS-3", SocketMode.SINGLE, terminal));

        assertTrue(xml, xml.contains("RequestType=\"PaymentRefund\""));
        assertTrue(xml, xml.contains("RequestID=\"r-42\""));
        assertTrue(xml, xml.contains("WorkstationID=\"POS-3\""));
        // The (?s) flag lets .* span line breaks, so the amount element matches wherever it sits
        // in the document.
        assertTrue(xml, xml.matches("(?s).*<TotalAmount Currency=\"EUR\">7.25</TotalAmount>.*"));
        // Half a cent rounds up
        assertEquals(0, new BigDecimal("1.01").compareTo(Money.EUR(1.005).value()));
    }

    @Test
    public void saleWithCircuitsButNoStateGoesOutWithoutACollection() {
        // Card circuits are requested but no further state is given, and the test expects the
        // request to carry no CardCircuitCollection element.
        Payment payment = Payment.builder().type(Payment.Type.SALE).requestId("s-2").amount(Money.EUR(3.00))
                .cardCircuitCollectionRequest(CardCircuitCollectionRequest.builder().cardCircuits(List.of(CardCircuit.VISA)).build()).build();
        ExternalTerminal terminal = ExternalTerminal.builder().terminalType(ExternalTerminal.TerminalType.OPI_DE).build();

        String xml = XmlSerializer.instance().serialize(CardServiceRequest.sale(payment, "POS-3", false, SocketMode.SINGLE, terminal));

        // Both conditions sit in one assertion: the sale is sent as CardPayment, and the
        // collection element is absent.
        assertTrue(xml, xml.contains("RequestType=\"CardPayment\"") && !xml.contains("CardCircuitCollection"));
    }

    @Test
    public void declinedResponseMapsToFailureWithTheTerminalError() {
        // The response is a failure whose ElmeErrorCode and ElmeErrorText attributes carry the
        // terminal's error.
        CardServiceResponse response = XmlSerializer.instance().deserialize(
                "<CardServiceResponse OverallResult=\"Failure\" RequestType=\"CardPayment\" RequestID=\"s-1\""
                        + " WorkstationID=\"POS-3\" ElmeErrorCode=\"05\" ElmeErrorText=\"Declined\"/>",
                CardServiceResponse.class);

        // failure() keeps the request id and copies the two error attributes into errorCode and
        // errorText.
        PaymentResult result = PaymentResult.failure(response);

        assertEquals(ResultState.FAILURE, result.state());
        assertEquals("s-1", result.getRequestId());
        assertEquals("05", result.errorCode());
        assertEquals("Declined", result.errorText());
    }

    @Test
    public void statusResponseWithoutPrinterStatusStillGivesTheTerminalConfiguration() {
        // The status response holds only a TerminalStatus of Active, with no printer element.
        ServiceResponse response = XmlSerializer.instance().deserialize(
                "<ServiceResponse OverallResult=\"Success\" RequestType=\"GetStatus\" RequestID=\"1\" WorkstationID=\"POS-3\">"
                        + "<OverallStatus><TerminalStatus>Active</TerminalStatus></OverallStatus></ServiceResponse>",
                ServiceResponse.class);

        assertEquals(TerminalState.ACTIVE, response.terminalConfiguration().terminalState());
        // A missing printer element gives null, not an exception, while the terminal state is
        // still read.
        assertNull(response.terminalConfiguration().localPrinterStatus());
    }
}
