/*
 * Adds optional TextID and LanguageCode XML attributes to the inherited text value, so one element
 * carries its text body plus identifying metadata. Simple XML also accepts the element when either
 * attribute is absent.
 */
package eu.elnerex.mapi.opi.core;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.org.simpleframework.xml.Attribute;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@Getter
@SuperBuilder
@Accessors(fluent = true)
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class MainText extends DisplayText {
    @XmlAttribute(name = "TextID")
    @Attribute(name = "TextID", required = false)
    private String textID;

    @XmlAttribute(name = "LanguageCode")
    @Attribute(name = "LanguageCode", required = false)
    private String languageCode;

    public MainText(String s) {
        super(s);
    }
    /**
     * Passes the text up to the parent so it fills the element body, then sets both attributes.
     */
    public MainText(String s, String textID, String languageCode) {
        super(s);
        this.textID = textID;
        this.languageCode = languageCode;
    }
}
