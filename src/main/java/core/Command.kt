package core

/** A command the session sends to the payment kernel; built by native code. */
class Command {
    /** The command's state. */
    class State

    /** The command's kind. */
    class Type
}
