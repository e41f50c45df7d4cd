package app.keys

/**
 * A key that the codecs (bridge2) read and write a value by; only their native bodies use it.
 */
class CompareResult
