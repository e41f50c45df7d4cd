/*
 * Holds one terminal menu and the cashier's reply. Lombok adds fluent getters, chaining setters
 * such as title(String) that return this, and a toString over all fields. generateHash turns the
 * entered chars into a SHA-256 hex string.
 */
package eu.elnerex.mapi.core;

import eu.elnerex.mapi.core.payment.TextLine;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * A terminal menu shown to the cashier: title, numbered items, the display lines and the input
 * command; chars holds what the cashier entered.
 */
@Getter
@Setter
@ToString
@Accessors(fluent = true)
public class Menu {

    /**
     * Starts empty rather than null, while the other fields stay null until set.
     */
    private String title = "";
    private Map<String, String> item;
    private List<TextLine> textLines;
    private String command;
    private Integer length;
    private String unpredictableNumber;
    private String chars;
    /**
     * The cashier's answers to the other input commands: an amount, the number of the chosen
     * item, a number of decimals, a yes or no.
     */
    private BigDecimal amount;
    private Integer selectedItem;
    private Integer decimal;
    private Boolean confirmation;

    /**
     * SHA-256 over the entered characters followed by the terminal's unpredictable number, as
     * upper-case hex, so a password never travels in plain text.
     */
    public String generateHash(final String unpredictableNumber) throws NoSuchAlgorithmException {
        final MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Uses the parameter, not the field of the same name. A null chars or argument is
        // concatenated as the text null.
        final byte[] hash = digest.digest((chars + unpredictableNumber).getBytes(StandardCharsets.UTF_8));
        final StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            // %02X renders each byte unsigned, so -1 gives FF and 5 gives 05; the 32 digest bytes
            // make 64 hex digits.
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
