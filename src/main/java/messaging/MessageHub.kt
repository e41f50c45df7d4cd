package messaging

/** The session's message hub. */
class MessageHub {
    /** A frame received through the hub. */
    class Frame
}
