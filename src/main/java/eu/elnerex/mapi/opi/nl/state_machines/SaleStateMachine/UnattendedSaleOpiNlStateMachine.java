/*
 * Builds the card payment request for an unattended sale and handles the steps after it.
 * getServiceRequest reads the payment from the context, fills the POS data and private data from
 * it, from the terminal display texts and from the shift number the builder set, and then
 * assembles a CardServiceRequest. When the result comes back, any card UID in the response is
 * passed to the delegate before the parent's handling. For delivery-box output, the delegate's
 * callback decides between the success and failure device-response paths.
 */
package eu.elnerex.mapi.opi.nl.state_machines.SaleStateMachine;

import static hidden.org.apache.commons.lang3.ObjectUtils.isNotEmpty;

import eu.elnerex.mapi.core.DeliveryBoxCallback;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.terminal.TerminalDisplayText;
import eu.elnerex.mapi.opi.core.shared_transfer_objects.PrivateData;
import eu.elnerex.mapi.opi.nl.state_machines.OpiNlStateMachineContext;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.EReceiptAdditionalText;
import eu.elnerex.mapi.opi.nl.transfer_objects.RequestCardCircuitCollection;
import eu.elnerex.mapi.opi.nl.transfer_objects.TotalAmount;
import eu.elnerex.mapi.opi.nl.transfer_objects.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import eu.elnerex.mapi.opi.nl.state_machines.CardCircuitStateMachine;
import java.util.stream.Collectors;

public class UnattendedSaleOpiNlStateMachine extends SaleOpiNlStateMachine {

    public static Window toWindow(TerminalDisplayText text) {
        return createWindow(text);
    }

    /**
     * The builder calls this to set the private shiftNumber field, because the builder only holds
     * the state machine as its constructed object.
     */
    public static void applyShiftNumber(UnattendedSaleOpiNlStateMachine stateMachine, Integer shiftNumber) {
        stateMachine.shiftNumber = shiftNumber;
    }

    private static Window createWindow(TerminalDisplayText text) {
        return new Window(text.terminalDisplayTextWindow().description(), text.displayLines());
    }

    private Integer shiftNumber;
    private List<EReceiptAdditionalText> additionalTextList = new ArrayList<>();

    private Payment payment;

    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext stateMachineContext) {
        // The payment is kept in a field as well as used locally.
        Payment payment = this.payment = stateMachineContext.payment();
        Money amount = payment.amount();

        PrivateData.PrivateDataBuilder privateDataBuilder = context().privateData();

        CardServiceRequest.CardServiceRequestBuilder<?, ?> serviceRequestBuilder = CardServiceRequest.builder();
        // The shift number is written as a string, so 7 becomes "7". It is left out when the
        // builder never set one.
        if(shiftNumber != null) {
            stateMachineContext.posData().shiftNumber(String.valueOf(shiftNumber));
        }
        if(payment.approvalCode() != null) {
            stateMachineContext.posData().approvalCode(payment.approvalCode());
        }
        if (isNotEmpty(payment.eReceiptAdditionalTextRequests())) {
            privateDataBuilder.eReceiptAdditionalText(payment.eReceiptAdditionalTextRequests());
        }

        if (isNotEmpty(payment.germanEichrecht())) {
            privateDataBuilder.germanEichreicht(payment.germanEichrecht());
        }
        // Each configured display text becomes one Window, built from the text's window
        // description and its display lines.
        if (context().terminal().terminalDisplayText() != null) {
            privateDataBuilder.window(context().terminal().terminalDisplayText().stream()
                    .map(UnattendedSaleOpiNlStateMachine::toWindow)
                    .collect(Collectors.toList()));
        }

        // set card collection
        if (payment.cardCircuitCollectionRequest() != null && payment.cardCircuitCollectionRequest().cardCircuits() != null) {
            // Card circuits are converted one by one through CardCircuitStateMachine and sent only
            // when both the collection request and its circuit list are present.
            serviceRequestBuilder.requestCardCircuitCollection(new RequestCardCircuitCollection(payment.cardCircuitCollectionRequest().cardCircuits().stream().map(CardCircuitStateMachine::fromCardCircuit).collect(Collectors.toList())));
        }

        // A missing or empty requestId is replaced by a random value between 0 and
        // Integer.MAX_VALUE - 1. For example, a payment with requestId "" gets a number such as
        // "184467". The merchant reference is copied into the POS data in the same chain that
        // attaches it.
        return serviceRequestBuilder
                .requestType(RequestType.CARD_PAYMENT.value())
                .totalAmount(new TotalAmount(amount.currency().getCurrencyCode(), amount.value()))
                .requestId(payment.requestId() != null && payment.requestId().length() > 0 ? payment.requestId() : String.valueOf(new Random().nextInt(Integer.MAX_VALUE)))
                .workstationId(context().workstationId())
            .privateData(privateDataBuilder.build())
            .referenceNumber(payment.referenceNumber())
            .posData(stateMachineContext.posData().merchantReference(stateMachineContext.payment().merchantReference()))
            .build();
    }

    @Override
    public void handleReturningResult() {
        // The card UID is handed over before super.handleReturningResult() runs, so the delegate
        // already has it during the parent's result handling.
        if (context().serviceResponse().flexo() != null) {
            context().delegate().cardUID(context().serviceResponse().flexo().param().cardUID());
        }
        super.handleReturningResult();
    }

    @Override
    public void processDeliveryBoxOutput() {
        // A local copy of this lets the anonymous callback reach the state machine's response
        // handlers.
        UnattendedSaleOpiNlStateMachine stateMachine = this;
        context().delegate().onDeliverGoodsOrServices(new DeliveryBoxCallback() {
            @Override
            public void proceed(boolean success) {
                if(success) {
                    stateMachine.handleSuccessDeviceResponse();
                } else {
                    stateMachine.handleFailureDeviceResponse();
                }
            }
        });
    }

    public static class Builder extends SaleOpiNlStateMachine.Builder {
        
        @Override
        public UnattendedSaleOpiNlStateMachine createConstruction() {
            return new UnattendedSaleOpiNlStateMachine();
        }

        @Override
        public Builder shiftNumber(Integer shiftNumber) {
            UnattendedSaleOpiNlStateMachine.applyShiftNumber((UnattendedSaleOpiNlStateMachine) construction, shiftNumber);
            return this;
        }

    }
}
