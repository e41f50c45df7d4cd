package benchmark

/** A benchmark step of the session's device rating; run by native code. */
class BenchmarkTask
