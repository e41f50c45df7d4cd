package app.keys

/**
 * A preference key: PreferenceStore and the codecs (bridge2) read and write a value by it; only
 * their native bodies use it.
 */
class MergeResult
