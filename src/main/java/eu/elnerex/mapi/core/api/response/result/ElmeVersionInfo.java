/*
 * Holds a terminal's version and status details as a mutable value object. Lombok generates a
 * builder, an all-arguments constructor, fluent getters and setters named after the fields, and a
 * toString. When the builder leaves them unset, the two boolean fields default to false and the
 * boxed Integer fields stay null.
 */
package eu.elnerex.mapi.core.api.response.result;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Builder
@AllArgsConstructor
@Getter
@Setter
@Accessors(fluent = true)
@ToString
public class ElmeVersionInfo {
    private boolean hasMonetaryTransactions;
    private String hostVersion;
    private Integer keyGenerationNumber;
    private Integer keyVersionNumber;
    private Integer pCIVersion;
    private String productTableVersion;
    private Integer ramSize;
    private String serialNumber;
    private String skState;
    private Integer terminalLocks;
    private String terminalSecurityState;
    private Integer traceNumber;
    private Integer unauthorizedOfflineTransactionCount;
    private boolean unauthorizedOfflineTransactions;
    private String version;
}
