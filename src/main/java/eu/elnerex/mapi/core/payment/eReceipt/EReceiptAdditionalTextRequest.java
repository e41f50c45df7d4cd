/*
 * Mutable holder, made by builder or all-args constructor, of e-receipt lines and where they go;
 * fields left out stay null.
 */
package eu.elnerex.mapi.core.payment.eReceipt;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * Text lines added to the e-receipt at the given placement.
 */
@Getter
@Builder
@AllArgsConstructor
@Accessors(fluent = true)
public class EReceiptAdditionalTextRequest {

    private List<String> text;

    private EReceiptTextPlacement eReceiptTextPlacement;
}
