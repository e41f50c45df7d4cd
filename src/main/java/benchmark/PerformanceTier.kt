package benchmark

/** The device's performance level that [BenchmarkRunner] measures. */
enum class PerformanceTier { Flagship, Midrange, Entry }
