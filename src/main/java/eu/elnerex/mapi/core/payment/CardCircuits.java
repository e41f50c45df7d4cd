/*
 * Value holder pairing a display name and a Module string with a CardCircuit, built through
 * Lombok's builder.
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
public class CardCircuits {
    String displayName;
    String Module;
    CardCircuit cardCircuit;
}
