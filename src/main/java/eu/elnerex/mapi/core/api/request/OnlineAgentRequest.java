/*
 * An immutable bundle of the online agent's optional parts. Each part left unset is null, and the
 * application id is held as a plain string.
 */
package eu.elnerex.mapi.core.api.request;

import lombok.Getter;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * Request of the online agent (OPI-NL): a window to show, a card tunnel command and Flexo data,
 * each optional.
 */
@Getter
@SuperBuilder
@Accessors(fluent = true)
public class OnlineAgentRequest {
    private final String applicationId;
    private final DisplayRequest displayRequest;
    private final Flexo flexoRequest;
    private final TunnelRequest tunnelRequest;
}
