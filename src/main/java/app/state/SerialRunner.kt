package app.state

/** Runs one kind of API request at a time; created by native code. */
class SerialRunner
