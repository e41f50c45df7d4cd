/*
 * Mutable holder of extra receipt lines and the device target whose receipt gets them, made by
 * builder or all-args constructor; unset fields stay null.
 */
package eu.elnerex.mapi.core.payment.receipt;

import eu.elnerex.mapi.core.api.response.result.DeviceTarget;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * Extra lines the terminal prints on the receipt of the given device target.
 */
@Getter
@Builder
@AllArgsConstructor
@Accessors(fluent = true)
public class AdditionalReceiptTextRequest {

    private List<String> text;

    private DeviceTarget receiptDeviceTarget;
}
