/*
 * Immutable request built through its Lombok builder, carrying the identifier, token purpose,
 * amount, environment and token item for a card detection call, plus two option flags.
 */
package eu.elnerex.mapi.core.api.request;

import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.payment.preAuthorisation.Environment;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

@Builder
@AllArgsConstructor
@Getter
@Accessors(fluent = true, chain = true)
public class CardDetectionRequest {
  private final String requestId;
  private final TokenPurpose tokenPurpose;
  private final Money amount;
  /**
   * Primitive booleans, so a builder that never sets them yields false for both flags.
   */
  private final boolean includeFlexo;
  private final boolean includeCardTunnel;
  private final Environment environment;
  private final TokenItem tokenItem;
}
