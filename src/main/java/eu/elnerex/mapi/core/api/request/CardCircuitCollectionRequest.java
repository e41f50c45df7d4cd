/*
 * Groups a list of CardCircuit objects, a single CardCircuitStateType, and a list of circuit names
 * into one mutable, fluent-settable request built with Lombok.
 */
package eu.elnerex.mapi.core.api.request;

import eu.elnerex.mapi.core.payment.CardCircuit;
import eu.elnerex.mapi.core.payment.CardCircuitStateType;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(fluent = true, chain = true)
@AllArgsConstructor
@Builder
public class CardCircuitCollectionRequest {

  private List<CardCircuit> cardCircuits;

  private CardCircuitStateType cardCircuitState;

  /**
   * Plain strings, separate from the typed cardCircuits list above; nothing here keeps the two
   * lists consistent.
   */
  private List<String> cardCircuitCollection;
}
