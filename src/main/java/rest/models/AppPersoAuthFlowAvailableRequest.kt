package rest.models

import kotlinx.serialization.Serializable

/** A request consisting of a [terminalId]. */
@Serializable
internal data class AppPersoAuthFlowAvailableRequest(val terminalId: String)
