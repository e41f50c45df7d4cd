/*
 * Input parameters for a command; the boxed Integer fields may be null, unlike primitive ints.
 */
package eu.elnerex.mapi.core.payment;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
@AllArgsConstructor
public class CommandRequest {
    private Integer minLength;
    private Integer maxLength;
    private Integer timeOut;
    private String unpredictableNumber;
    private String command;
}
