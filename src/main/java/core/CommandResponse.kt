package core

/** The kernel's answer to a [Command]. */
class CommandResponse {
    /** The outcome of a command. */
    class Outcome
}
