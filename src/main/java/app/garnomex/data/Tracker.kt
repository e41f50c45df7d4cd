package app.garnomex.data

/**
 * A store that the codecs read and write values in by an [app.keys.Record] key; only their native
 * bodies use it.
 */
class Tracker
