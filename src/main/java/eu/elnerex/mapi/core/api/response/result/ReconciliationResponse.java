/*
 * Wraps the list of per-circuit reconciliation totals.
 */
package eu.elnerex.mapi.core.api.response.result;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

@AllArgsConstructor
@Getter
@ToString
@Accessors(fluent = true)
public class ReconciliationResponse {

    private List<ReconciliationCardCircuitTotal> cardCircuitTotals;

    /**
     * Returns the same list reference held by the field, alongside the fluent cardCircuitTotals()
     * getter. It is null if the object was constructed with null.
     */
    public List<ReconciliationCardCircuitTotal> getCardCircuitTotals() {
        return cardCircuitTotals;
    }

}
