/*
 * The run suspends and reports progress as integers through onProgress.
 */
package app.secure

/** One step of a config transfer: its index, and its run against the session state. */
interface TransferSink {
    fun a(): Int

    suspend fun a(session: CipherSession.SessionState, onProgress: (Int) -> Unit)
}
