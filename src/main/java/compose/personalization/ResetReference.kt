/*
 * Exposes session.reset as a suspend function taking a session and a flag.
 */
package compose.personalization

import com.calderex.sdkphonepos.GarnoMexSession

object ResetReference {
    public suspend fun invokeReset(session: GarnoMexSession, value: Boolean) {
        session.reset(value)
    }
}
