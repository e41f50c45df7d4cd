/*
 * Data to show to the cashier, as a single string and as text lines, together with an optional
 * input command request.
 */
package eu.elnerex.mapi.core.payment;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
@AllArgsConstructor
public class CashierInput {
    private String output;
    private List<TextLine> outputLines;
    private CommandRequest commandRequest;
}
