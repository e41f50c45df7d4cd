/*
 * Holds one line of display or receipt text, with height and width formatting and an optional menu
 * item. The shorter constructors fill in defaults, and every value is exposed through both a
 * fluent getter and a bean-style getter.
 */
package eu.elnerex.mapi.core.payment;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

@AllArgsConstructor
@ToString
public class TextLine {
    @Getter
    @Accessors(fluent = true)
    private String text;
    @Getter
    @Accessors(fluent = true)
    private TextlineFormatting height;
    @Getter
    @Accessors(fluent = true)
    private TextlineFormatting width;
    @Getter
    @Accessors(fluent = true)
    private String menuItem;

    /**
     * Leaves `menuItem` null. Only the generated four-argument constructor sets it.
     */
    public TextLine(String text, TextlineFormatting height, TextlineFormatting width) {
        this.text = text;
        this.height = height;
        this.width = width;
    }

    /**
     * Height and width both default to SINGLE, so `new TextLine("Total")` is a single-size line
     * with no menu item.
     */
    public TextLine(String text) {
        this.text = text;
        this.height = TextlineFormatting.SINGLE;
        this.width = this.height;
    }

    public TextlineFormatting getHeight() {
        return height;
    }

    public String getMenuItem() {
        return menuItem;
    }

    public String getText() {
        return text;
    }

    public TextlineFormatting getWidth() {
        return width;
    }
}
