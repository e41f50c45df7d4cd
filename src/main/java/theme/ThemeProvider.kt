package theme

/** Provides the session's theme; used by native code. */
class ThemeProvider
