/*
 * Display or receipt line whose text is the element body. Height, width and other details are
 * attributes. The line converts to the core TextLine, and the height and width strings become
 * TextlineFormatting values.
 */
package eu.elnerex.mapi.opi.nl.transfer_objects;

import eu.elnerex.mapi.core.payment.TextlineFormatting;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlValue;
import hidden.org.apache.commons.lang3.ObjectUtils;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Text;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
@Getter
@Accessors(fluent = true)
public class TextLine {

    @XmlAttribute(name = "MenuItem")
    @Attribute(name = "MenuItem", required = false)
    private String menuItem;

    @XmlValue
    @Text(required = false)
    private String text;

    @XmlAttribute(name = "Height")
    @Attribute(name = "Height", required = false)
    private String height;

    @XmlAttribute(name = "Width")
    @Attribute(name = "Width", required = false)
    private String width;

    @XmlAttribute(name = "TargetWindow")
    @Attribute(name = "TargetWindow", required = false)
    private String targetWindow;

    @XmlAttribute(name = "Qualifier")
    @Attribute(name = "Qualifier", required = false)
    private String qualifier;

    /**
     * Defaults both size attributes to "Single", which toTextLineFormatting maps to SINGLE.
     */
    public TextLine(String text) {
        this.height = "Single";
        this.width = "Single";
        this.text = text;
    }

    public TextLine(String text, String height, String width) {
        this.height = height;
        this.width = width;
        this.text = text;
    }

    /**
     * Returns DOUBLE only for a non-empty value that trims to "double" in any case, such as "
     * Double ". Null, "", "   ", "Single" and any other word all give SINGLE.
     */
    private TextlineFormatting toTextLineFormatting(String value) {
        TextlineFormatting textlineFormatting = TextlineFormatting.SINGLE;

        if(ObjectUtils.isNotEmpty(value) && value.trim().equalsIgnoreCase("double"))
            textlineFormatting = TextlineFormatting.DOUBLE;

        return textlineFormatting;
    }

    /**
     * The fully qualified name separates the core class from this one. targetWindow and qualifier
     * are not carried over.
     */
    public eu.elnerex.mapi.core.payment.TextLine toCoreTextLine() {
        return new eu.elnerex.mapi.core.payment.TextLine(
                text, toTextLineFormatting(height), toTextLineFormatting(width), menuItem);
    }
}
