/*
 * Holds a payment receipt: formatted text lines, signature bytes, an optional logo and barcode,
 * and whether printing is required. Instances come from the Lombok builder on the public
 * constructor, whose nested builder class adds a plainTextLines step that turns plain strings into
 * formatted lines. The fluent signature() and formattedTextLines() hand out a copy and a read-only
 * view, while the get-style accessors return the stored array and list themselves.
 */
package eu.elnerex.mapi.core.payment;

import eu.elnerex.mapi.core.payment.receipt.Barcode;
import eu.elnerex.mapi.core.payment.receipt.Logo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lombok.Builder;

public class PaymentReceipt {
    
    private List<TextLine> formattedTextLines;

    private byte[] signature;

    private Logo logo;

    private Barcode barcode;

    private Boolean printingRequired;

    @Builder
    public PaymentReceipt(List<TextLine> formattedTextLines, byte[] signature, Logo logo, Barcode barcode, Boolean printingRequired) {
        this.formattedTextLines = formattedTextLines;
        this.signature = signature;
        this.logo = logo;
        this.barcode = barcode;
        this.printingRequired = printingRequired;
    }

    private PaymentReceipt() {
    }

    private PaymentReceipt(List<TextLine> formattedTextLines, byte[] signature) {
        this.formattedTextLines = formattedTextLines;
        this.signature = signature;
    }

    public byte[] signature() {
        return (signature == null) ? null : Arrays.copyOf(signature, signature.length);
    }

    public List<TextLine> formattedTextLines() {
        return (formattedTextLines != null) ? Collections.unmodifiableList(formattedTextLines) : null;
    }

    public Barcode getBarcode() {
        return barcode;
    }

    public List<TextLine> getFormattedTextLines() {
        return formattedTextLines;
    }

    public Logo getLogo() {
        return logo;
    }

    public Boolean getPrintingRequired() {
        return printingRequired;
    }

    public byte[] getSignature() {
        return signature;
    }

    /**
     * Returns a new list with each line's text, empty instead of null when no lines were set.
     */
    public List<String> plainTextLines() {
        var lines = new ArrayList<String>();
        if (formattedTextLines == null) {
            return lines;
        }
        for (var textLine : formattedTextLines) {
            lines.add(textLine.text());
        }
        return lines;
    }

    @Override
    public String toString() {
        List<String> lines = plainTextLines();
        // Arrays.toString gives the byte values in brackets, or the text null when there is no
        // signature.
        String signatureAsYouType = Arrays.toString(signature);
        return "PaymentReceipt{" +
                "lines=" + lines +
                ", customerSignature=" + signatureAsYouType +
                '}';
    }

    public static class PaymentReceiptBuilder {
        
        /**
         * Replaces any lines set earlier and gives each string SINGLE for both formatting
         * arguments; a null entry becomes an empty line, but the list itself must not be null
         * because it is iterated directly.
         */
        public PaymentReceiptBuilder plainTextLines(List<String> lines) {
            var formattedLines = new ArrayList<TextLine>();
            for (var line : lines) {
                formattedLines.add(new TextLine(line == null ? "" : line, TextlineFormatting.SINGLE, TextlineFormatting.SINGLE));
            }
            this.formattedTextLines = formattedLines;
            return this;
        }

    }
}
