/*
 * Models one output element of a message, bound for both JAXB and Simple XML. It holds the device
 * target, copies, ticket type and result as string attributes, plus optional text lines, display
 * texts, e-receipt, logo and barcode children. Callers build it through the builder, whose
 * hand-written setters take enums or an int and store their string form. The accessors then
 * convert those strings back when read. Most children are returned as stored, but the text list is
 * passed through UsefulMethods.unmodifiableList first.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.opi.core.DisplayText;
import eu.elnerex.mapi.opi.core.MainText;
import eu.elnerex.mapi.opi.core.util.UsefulMethods;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.ElementList;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;

@AllArgsConstructor
@Builder
public class Output {
    @XmlAttribute(name = "OutDeviceTarget")
    @Attribute(name = "OutDeviceTarget", required = false)
    private String outDeviceTarget;
    @XmlAttribute(name = "ReceiptCopies")
    @Attribute(name = "ReceiptCopies", required = false)
    private String receiptCopies;
    @XmlAttribute(name = "TicketType")
    @Attribute(name = "TicketType", required = false)
    private String ticketType;
    @XmlAttribute(name = "OutResult")
    @Attribute(name = "OutResult", required = false)
    private String outResult;
    /**
     * With inline = true, each TextLine is a direct child of Output, with no wrapping list
     * element.
     */
    @XmlElement(name = "TextLine")
    @ElementList(entry = "TextLine", inline = true, required = false)
    private List<TextLine> textLines;
    @XmlElement(name = "MainText")
    @Element(name = "MainText", required = false)
    private MainText mainText;
    @XmlElement(name = "SubText")
    @Element(name = "SubText", required = false)
    private DisplayText subText;
    @XmlElement(name = "E-ReceiptUrl")
    @Element(name = "E-ReceiptUrl", required = false)
    private EReceipt eReceipt;
    @XmlElement(name = "Logo")
    @Element(name = "Logo", required = false)
    private String logo;
    @XmlElement(name = "LogoBitmap")
    @Element(name = "LogoBitmap", required = false)
    private LogoBitmap logoBitmap;
    @XmlElement(name = "BarcodeBitmap")
    @Element(name = "BarcodeBitmap", required = false)
    private BarcodeBitmap barcodeBitmap;
    @XmlElement(name = "BarCode")
    @Element(name = "BarCode", required = false)
    private BarCode barCode;

    private Output() {}

    private Output(final String outDeviceTarget, final String receiptCopies, final String ticketType, final String outResult,
                   final List<TextLine> textLines, final MainText mainText, final DisplayText subText, final EReceipt eReceipt) {
        this.outDeviceTarget = outDeviceTarget;
        this.receiptCopies = receiptCopies;
        this.ticketType = ticketType;
        this.outResult = outResult;
        this.textLines = textLines;
        this.mainText = mainText;
        this.subText = subText;
        this.eReceipt = eReceipt;
    }

    public BarCode barCode() {
        return barCode;
    }

    public BarcodeBitmap barcodeBitmap() {
        return barcodeBitmap;
    }

    public EReceipt eReceipt() {
        return eReceipt;
    }

    public LogoBitmap logoBitmap() {
        return logoBitmap;
    }

    public MainText mainText() {
        return mainText;
    }

    /**
     * get() on the Optional throws NoSuchElementException when the attribute is missing or holds a
     * string no constant matches, so call this only on outputs that carry a target.
     */
    public OutDeviceTargetType outDeviceTarget() {
        return OutDeviceTargetType.findByValue(outDeviceTarget).get();
    }

    /**
     * Same rule as outDeviceTarget(): a missing or unknown OutResult makes get() throw.
     */
    public OutResultType outResult() {
        return OutResultType.findByValue(outResult).get();
    }

    /**
     * Returns -1 when notAnEmptyString rejects the stored value; otherwise it parses the value, so
     * "2" gives 2 and a non-numeric value throws NumberFormatException.
     */
    public int receiptCopies() {
        if (UsefulMethods.notAnEmptyString(receiptCopies)) {
            return Integer.parseInt(receiptCopies);
        } else {
            return -1;
        }
    }

    public DisplayText subText() {
        return subText;
    }

    public List<TextLine> textLines() {
        return UsefulMethods.unmodifiableList(textLines);
    }

    /**
     * A missing attribute means a customer receipt: the builder leaves CUSTOMER_RECEIPT out, and
     * this getter falls back to it when the lookup finds nothing.
     */
    public TicketType ticketType() {
        return TicketType.findByValue(ticketType)
                .orElse(TicketType.CUSTOMER_RECEIPT);
    }

    /**
     * Writing the builder class by hand lets Lombok keep its generated setters and build(). These
     * methods replace the ones for the enum and int fields, turning their values into the stored
     * strings.
     */
    public static class OutputBuilder {
        private String outDeviceTarget;
        private String receiptCopies;
        private String ticketType;
        private String outResult;
        private List<TextLine> textLines;
        private MainText mainText;
        private DisplayText subText;
        private EReceipt eReceipt;

        /**
         * Stores the enum's XML string; a null argument throws NullPointerException from value().
         */
        public OutputBuilder outDeviceTarget(final OutDeviceTargetType outDeviceTarget) {
            this.outDeviceTarget = outDeviceTarget.value();
            return this;
        }

        public OutputBuilder outResult(final OutResultType outResult) {
            this.outResult = outResult.value();
            return this;
        }

        /**
         * The count is kept as text so it round-trips: receiptCopies(3) stores "3" and the getter
         * reads back 3.
         */
        public OutputBuilder receiptCopies(int receiptCopies) {
            this.receiptCopies = String.valueOf(receiptCopies);
            return this;
        }

        /**
         * Replaces any earlier list with a new one that wraps each string in a TextLine, in array
         * order; an empty array gives an empty list.
         */
        public OutputBuilder textLines(final String[] textLines) {
            this.textLines = new ArrayList<>();
            for (final String textLine : textLines) {
                this.textLines.add(new TextLine(textLine));
            }
            return this;
        }

        public OutputBuilder ticketType(final TicketType ticketType) {
            // The customer receipt is the default and is left out of the message
            if (ticketType != TicketType.CUSTOMER_RECEIPT) {
                this.ticketType = ticketType.value();
            }

            return this;
        }
    }

}
