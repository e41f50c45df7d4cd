package app.garnomex.data

/**
 * A request on the archive store that the codecs read and write values through and that
 * ScopedWriter writes an asset for; only native bodies use it.
 */
class ReadRequest
