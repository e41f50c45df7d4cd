/*
 * Holds the mutable per-transaction state shared by the OPI NL state machines: terminal and
 * payment inputs, receipts and journal lines, device exchange objects and the last service
 * response. Lombok generates fluent, chainable accessors for every field except the payment
 * setter, which is written by hand. posData() and privateData() build their objects lazily from
 * terminal, payment and language settings on the first call. They cache the result, so those
 * inputs must be set before that first call to take effect.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.api.response.delegate.TokenDelegate;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.terminal.LanguageCode;
import eu.elnerex.mapi.opi.core.shared_transfer_objects.PrivateData;
import eu.elnerex.mapi.opi.nl.domain.Delegate;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.BarcodeBitmap;
import eu.elnerex.mapi.opi.nl.transfer_objects.DeviceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.DeviceResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.LogoBitmap;
import eu.elnerex.mapi.opi.nl.transfer_objects.PosData;
import eu.elnerex.mapi.opi.nl.transfer_objects.TextLine;

import hidden.org.apache.commons.lang3.ObjectUtils;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * fluent = true makes accessors take the field name, e.g. workstationId() and
 * workstationId(String), and chain = true makes setters return this.
 */
@Accessors(chain = true, fluent = true)
@Getter
@Setter
public class OpiNlStateMachineContext<R extends AbstractResponse> {

    private BarcodeBitmap barcodeBitmap;

    private List<TextLine> customerReceipt;

    private List<TextLine> dccOffer;

    private Delegate delegate;

    private DeviceRequest deviceRequest;

    private DeviceResponse deviceResponse;

    private String eJournal;

    private List<TextLine> journalReceipt;

    private LanguageCode languageCode;

    private LogoBitmap logoBitmap;

    private List<TextLine> merchantReceipt;

    private byte[] newTerminalMessage;

    private String newTerminalMessageText;

    /**
     * The generated setter is suppressed; the handwritten payment(Payment) below replaces it.
     */
    @Setter(AccessLevel.NONE)
    private Payment payment;

    private PosData posData;

    private boolean printCustomerReceipt;

    /**
     * Cached by privateData(); once created, every caller receives and mutates this same builder.
     */
    private PrivateData.PrivateDataBuilder privateDataBuilder;

    private String requestId;

    private R serviceResponse;

    private ExternalTerminal terminal;

    private TokenDelegate tokenServiceDelegate;

    private String workstationId;

    /**
     * Returns the raw context type, so chained calls after it lose the R type argument.
     */
    public OpiNlStateMachineContext payment(Payment payment) {
        this.payment = payment;
        return this;
    }

    /**
     * Builds the PosData only once; later changes to terminal, payment or language are not picked
     * up while a cached value exists.
     */
    public PosData posData() {
        if (ObjectUtils.isEmpty(posData)) {
            posData = new PosData();
            if (languageCode != null)
                posData.languageCode(languageCode.value());
            if (payment != null && payment.supportOfPartialApproval())
                posData.supportOfPartialApproval(true);
            if (payment != null && !ObjectUtils.isEmpty(payment.acquirerDiscretionaryData()))
                posData.acquirerDiscretionaryData(payment.acquirerDiscretionaryData());
            if (terminal != null && terminal.fullReport())
                posData.fullReport(Boolean.TRUE);

            if (ObjectUtils.isNotEmpty(this.terminal)) {
                // These copies come first so the Mifare branch below can override them. For
                // example, a terminal with requestTransactionInformation false and
                // supportMifareCards true ends with true.
                posData.requestTransactionInformation(this.terminal.requestTransactionInformation());
                posData.requestToken(this.terminal.requestToken());
                if (ObjectUtils.isNotEmpty((this.terminal.printerStatus())))
                    posData.printerStatus(this.terminal.printerStatus().value());
                if (this.terminal.supportMifareCards()) {
                    posData.includeFlexo(Boolean.TRUE);
                    posData.requestTransactionInformation(Boolean.TRUE);
                }
                // includeFlexo is set when either Mifare support or the terminal's own
                // includeFlexo flag is on; neither ever sets it to false.
                if (this.terminal.includeFlexo()) {
                    posData.includeFlexo(Boolean.TRUE);
                }
            }
        }
        return posData;
    }

    /**
     * Lazily creates the PrivateData builder, copying the merchant and customer email addresses
     * only when the terminal and the address are non-empty.
     */
    public PrivateData.PrivateDataBuilder privateData() {
        if (ObjectUtils.isEmpty(privateDataBuilder)) {
            privateDataBuilder = PrivateData.builder();
            if (ObjectUtils.isNotEmpty(this.terminal) && ObjectUtils.isNotEmpty(this.terminal.merchantEmailAddress())) {
                privateDataBuilder.merchantEmailAddress(this.terminal.merchantEmailAddress());

            }
            if (ObjectUtils.isNotEmpty(this.terminal) && ObjectUtils.isNotEmpty(this.terminal.customerEmailAddress())) {
                privateDataBuilder.customerEmailAddress(this.terminal.customerEmailAddress());

            }
        }
        return privateDataBuilder;
    }

}
