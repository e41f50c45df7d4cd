/*
 * Generic over the value type T. Every store but Session has two overloads, one taking a nullable
 * T and returning Unit, one returning a nullable T; Session has only the returning form. All share
 * one name, so the argument types alone pick the overload.
 */
package bridge2

import app.garnomex.data.PreferenceStore
import app.garnomex.data.ReadRequest
import app.garnomex.data.Session
import app.garnomex.data.Tracker
import app.keys.ArchiveKind
import app.keys.CompareResult
import app.keys.MergeResult
import app.keys.Record

/**
 * Reads and writes one kind of value in each of the app's stores, as the codecs of this package
 * implement it (the preference and session reads are plain calls, the others suspend).
 */
internal interface Codec<T> {
  suspend fun a(tracker: Tracker, record: Record, value: T?)

  suspend fun a(tracker: Tracker, record: Record): T?

  suspend fun a(request: ReadRequest, kind: ArchiveKind, value: T?)

  suspend fun a(request: ReadRequest, kind: ArchiveKind): T?

  fun a(store: PreferenceStore, key: MergeResult, value: T?)

  fun a(session: Session, result: CompareResult): T?

  fun a(store: PreferenceStore, key: MergeResult): T?
}
