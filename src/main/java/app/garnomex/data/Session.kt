package app.garnomex.data

/**
 * A store session that the codecs read a value from by a [app.keys.CompareResult] key; only their
 * native bodies use it.
 */
class Session
