/*
 * Immutable e-receipt data built through a Lombok builder: a URL, its EReceiptUrlStatus and an
 * expiration date string.
 */
package eu.elnerex.mapi.core.payment;

import eu.elnerex.mapi.core.payment.eReceipt.EReceiptUrlStatus;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
@Builder
@ToString
@AllArgsConstructor
public class EReceiptRequest {

    private String url;
    private EReceiptUrlStatus status;
    private String expirationDate;
}
