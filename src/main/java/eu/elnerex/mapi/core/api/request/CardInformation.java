/*
 * Mutable holder for card number, expiry date and CVV2 strings with fluent chaining setters.
 */
package eu.elnerex.mapi.core.api.request;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(fluent = true, chain = true)
@AllArgsConstructor
public class CardInformation {

  private String cardPan;
  private String expiryDate;
  private String cvv2;
}
