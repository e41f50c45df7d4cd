/*
 * Pairs a MAPIError with an optional Result, with fluent getters and setters generated by Lombok.
 */
package eu.elnerex.mapi.core.api.response.result;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.Result;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@ToString
@Getter
@Setter
@Accessors(fluent = true)
public class Error {
    private Result result;
    private MAPIError mapiError;

    /**
     * Leaves result null, so code reading result() must handle its absence.
     */
    public Error(MAPIError mapiError) {
        this.mapiError = mapiError;
    }

    public Error(MAPIError mapiError, Result result) {
        this.mapiError = mapiError;
        this.result = result;
    }
}
