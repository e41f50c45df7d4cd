/*
 * Name and value string pair, built through Lombok's builder.
 */
package eu.elnerex.mapi.core.payment;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
@Builder
@AllArgsConstructor
public class FlexoParameter {
    String name;
    String value;
}
