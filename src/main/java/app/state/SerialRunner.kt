package app.state

/**
 * The handle that ApiClient keeps for each of its backend services and that BaseSession keeps for
 * its stores. Native code makes and uses it; Java and Kotlin only hold it, so no member is declared.
 */
interface SerialRunner
